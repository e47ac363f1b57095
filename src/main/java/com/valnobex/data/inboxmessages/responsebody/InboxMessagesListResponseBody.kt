/*
 * Wraps the inbox messages that Gson reads from the JSON collection key.
 */
package com.valnobex.data.inboxmessages.responsebody

import com.google.gson.annotations.SerializedName

internal data class InboxMessagesListResponseBody(
    @SerializedName("collection")
    val collection: List<InboxMessageResponseBody>,
)
