/*
 * Inbox operations for the screens: the paged message list, message details, read and CTA
 * reporting, and customer info. Most calls pass straight through to the repository. The one piece
 * of state is a StateFlow of customer info that only refreshInboxMessagesCustomerInfo replaces, so
 * observers read it instead of calling the repository.
 */
package com.valnobex.domain.inboxmessages.model

import arrow.core.Either
import com.valnobex.domain.inboxmessages.entity.InboxMessageDetailsEntity
import com.valnobex.domain.inboxmessages.entity.InboxMessageEntity
import com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity
import com.valnobex.domain.inboxmessages.errors.MessageDetailsError
import com.valnobex.domain.inboxmessages.repository.InboxMessagesRepository
import com.valnobex.domain.util.PagingEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Forwards the inbox calls to the repository and keeps the last customer info (unread count) for the
 * badge; it holds no unread messages until refreshInboxMessagesCustomerInfo has run.
 */
class InboxMessagesModel(
    private val inboxMessagesRepository: InboxMessagesRepository
) {
    /**
     * Starts with zero unread, no notification and an empty body, so a collector gets a value at
     * once.
     */
    private val _inboxMessagesCustomerInfo = MutableStateFlow(
        InboxMessagesCustomerInfoEntity(unreadCount = 0, notify = false, notificationBody = "")
    )
    /**
     * A read-only view, so only this class can change the value.
     */
    val inboxMessagesCustomerInfo: StateFlow<InboxMessagesCustomerInfoEntity> =
        _inboxMessagesCustomerInfo.asStateFlow()

    suspend fun getInboxMessagesList(page: Int, pageSize: Int): PagingEntity<InboxMessageEntity> =
        inboxMessagesRepository.getInboxMessagesList(page, pageSize)

    /**
     * Left is a MessageDetailsError such as MESSAGE_DELETED; Right holds the details.
     */
    suspend fun getInboxMessageDetails(messageId: Long): Either<MessageDetailsError, InboxMessageDetailsEntity> =
        inboxMessagesRepository.getInboxMessageDetails(messageId)

    suspend fun markMessageAsRead(messageId: Long) {
        inboxMessagesRepository.markMessageAsRead(messageId)
    }

    suspend fun ctaButtonClicked(messageId: Long) {
        inboxMessagesRepository.ctaButtonClicked(messageId)
    }

    suspend fun refreshInboxMessagesCustomerInfo() {
        // A StateFlow skips a value equal to the current one, so a refresh with the same data
        // class contents does not notify collectors again. If the repository throws, the old value
        // stays and the exception reaches the caller.
        _inboxMessagesCustomerInfo.value = inboxMessagesRepository.getInboxMessagesCustomerInfo()
    }
}
