/*
 * Gson-mapped response for a single inbox message, converted into the domain details entity. The
 * JSON keys "read", "CTAUrl" and "CTATitle" map to the properties readByUser, actionUrl and
 * actionTitle. convert parses messageDate with DateFormatting.parseISODate, copies the text and
 * flag fields unchanged, and builds the message link from the CTA URL.
 */
package com.valnobex.data.inboxmessages.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.data.base.utils.DateFormatting
import com.valnobex.domain.base.MessageLink
import com.valnobex.domain.inboxmessages.entity.InboxMessageDetailsEntity

internal data class InboxMessageDetailsResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("messageDate") val messageDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("titleSummary") val titleSummary: String,
    @SerializedName("body") val body: String,
    @SerializedName("bodySummary") val bodySummary: String,
    @SerializedName("read") val readByUser: Boolean,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("CTAUrl") val actionUrl: String?,
    @SerializedName("CTATitle") val actionTitle: String?,
    @SerializedName("plainType") val plainType: Boolean
) {
    /**
     * imageUrl and actionTitle pass through as nullable. A null actionUrl gives no message link.
     */
    fun convert(): InboxMessageDetailsEntity {
        // messageDate comes in as an ISO string and is parsed once, before the entity is built.
        // All other non-null strings are passed through as they are.
        val parsedMessageDate = DateFormatting.parseISODate(messageDate)
        return InboxMessageDetailsEntity(
            id = id,
            messageDate = parsedMessageDate,
            title = title,
            titleSummary = titleSummary,
            body = body,
            bodySummary = bodySummary,
            readByUser = readByUser,
            imageUrl = imageUrl,
            messageLink = actionUrl?.let { MessageLink.fromString(it) },
            actionTitle = actionTitle,
            plainType = plainType
        )
    }
}
