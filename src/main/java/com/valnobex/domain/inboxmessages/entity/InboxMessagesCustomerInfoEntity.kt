/*
 * The unread message count, whether to notify the user, and the notification's text.
 */
package com.valnobex.domain.inboxmessages.entity

data class InboxMessagesCustomerInfoEntity(
    val unreadCount: Int,
    val notify: Boolean,
    val notificationBody: String,
)
