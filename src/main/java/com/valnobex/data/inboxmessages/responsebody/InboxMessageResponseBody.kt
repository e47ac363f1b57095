/*
 * Gson-mapped response for one entry of the paged inbox list. It is a lighter form of the details
 * body, with no full body, image or CTA fields. convert parses messageDate with
 * DateFormatting.parseISODate and copies the other fields, mapping the JSON key "read" through
 * readByUser to isReadByUser.
 */
package com.valnobex.data.inboxmessages.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.data.base.utils.DateFormatting
import com.valnobex.domain.inboxmessages.entity.InboxMessageEntity

internal data class InboxMessageResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("messageDate") val messageDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("titleSummary") val titleSummary: String,
    @SerializedName("bodySummary") val bodySummary: String,
    @SerializedName("read") val readByUser: Boolean
) {
    fun convert(): InboxMessageEntity {
        val parsedMessageDate = DateFormatting.parseISODate(messageDate)
        return InboxMessageEntity(
            id = id,
            messageDate = parsedMessageDate,
            title = title,
            titleSummary = titleSummary,
            bodySummary = bodySummary,
            isReadByUser = readByUser
        )
    }
}
