/*
 * Pairs a message list with a refresh flag, defaulting to empty and false.
 */
package com.valnobex.inbox

import com.valnobex.domain.inboxmessages.entity.InboxMessageEntity

data class InboxMessagesCollection(
  val messages: List<InboxMessageEntity> = emptyList(),
  val refreshed: Boolean = false
)
