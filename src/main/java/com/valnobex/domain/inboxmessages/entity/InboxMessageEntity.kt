/*
 * List-level inbox message without body, image or link; every field must be passed explicitly.
 */
package com.valnobex.domain.inboxmessages.entity

import java.util.Date

data class InboxMessageEntity(
    val id: Long,
    val messageDate: Date?,
    val title: String,
    val titleSummary: String,
    val bodySummary: String,
    val isReadByUser: Boolean
)
