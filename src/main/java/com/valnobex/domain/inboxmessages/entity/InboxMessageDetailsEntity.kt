/*
 * Holds the full content of one inbox message, including body, image, link and action title.
 */
package com.valnobex.domain.inboxmessages.entity

import com.valnobex.domain.base.MessageLink

import java.util.Date

/**
 * Every field except id has a default, and readByUser defaults to true, so a message built from an
 * id alone counts as read.
 */
data class InboxMessageDetailsEntity(
    val id: Long,
    val messageDate: Date? = null,
    val title: String = "",
    val titleSummary: String = "",
    val body: String = "",
    val bodySummary: String = "",
    val readByUser: Boolean = true,
    val imageUrl: String? = null,
    val messageLink: MessageLink? = null,
    val actionTitle: String? = null,
    val plainType: Boolean = false,
)
