/*
 * Gson fills this from a JSON object with unreadCount, notify and notificationBody keys, and
 * convert then copies those three values into the domain entity.
 */
package com.valnobex.data.inboxmessages.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity

data class InboxMessagesCustomerInfoResponseBody(
    @SerializedName("unreadCount")
    val unreadCount: Int,
    @SerializedName("notify")
    val notify: Boolean,
    @SerializedName("notificationBody")
    val notificationBody: String,
) {

    /**
     * Each field maps one to one, so no value is renamed or changed.
     */
    fun convert(): InboxMessagesCustomerInfoEntity {
        return InboxMessagesCustomerInfoEntity(
            unreadCount = unreadCount,
            notify = notify,
            notificationBody = notificationBody,
        )
    }

}
