/*
 * The contract for the inbox data source that InboxMessagesModel calls. It covers paged messages,
 * unread count and notification info, and message details that can fail as a deleted message. It
 * also reports reads, CTA clicks and that the user was notified.
 */
package com.valnobex.domain.inboxmessages.repository

import arrow.core.Either
import com.valnobex.domain.inboxmessages.entity.InboxMessageDetailsEntity
import com.valnobex.domain.inboxmessages.entity.InboxMessageEntity
import com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity
import com.valnobex.domain.inboxmessages.errors.MessageDetailsError
import com.valnobex.domain.util.PagingEntity

interface InboxMessagesRepository {
    suspend fun getInboxMessagesList(page: Int, pageSize: Int): PagingEntity<InboxMessageEntity>
    suspend fun getInboxMessagesCustomerInfo(): InboxMessagesCustomerInfoEntity
    suspend fun getInboxMessageDetails(messageId: Long): Either<MessageDetailsError, InboxMessageDetailsEntity>
    suspend fun markMessageAsRead(messageId: Long)
    suspend fun ctaButtonClicked(messageId: Long)
    suspend fun userNotifiedAboutMessages()
}
