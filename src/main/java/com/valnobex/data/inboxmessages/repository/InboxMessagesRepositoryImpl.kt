/*
 * Repository that fetches and updates inbox messages over the REST API. Every method first reads
 * the user id from SharedPreferencesUtils and sends it with the request. Read calls convert
 * response bodies into domain entities. A details request that fails with HTTP 404 returns a Left
 * error instead of throwing. The mark-read, CTA-click and notified calls return nothing, so any
 * exception from the API call reaches the caller unhandled.
 */
package com.valnobex.data.inboxmessages.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.data.inboxmessages.api.InboxMessagesRestApi
import com.valnobex.domain.inboxmessages.entity.InboxMessageDetailsEntity
import com.valnobex.domain.inboxmessages.entity.InboxMessageEntity
import com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity
import com.valnobex.domain.inboxmessages.errors.MessageDetailsError
import com.valnobex.domain.inboxmessages.repository.InboxMessagesRepository
import com.valnobex.domain.util.PagingEntity
import retrofit2.HttpException

internal class InboxMessagesRepositoryImpl(
    private val inboxMessagesRestApi: InboxMessagesRestApi,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : InboxMessagesRepository {

    /**
     * The paging fields count, page and pageCount are copied exactly as the server sends them.
     * Only the items in the collection are converted, one by one and in order, so an empty
     * collection gives an empty list.
     */
    override suspend fun getInboxMessagesList(page: Int, pageSize: Int): PagingEntity<InboxMessageEntity> {
        val userId = sharedPreferencesUtils.getUserId()
        val pagingResponseBody = inboxMessagesRestApi.getInboxMessagesList(userId, page, pageSize)
        return PagingEntity(
            count = pagingResponseBody.count,
            page = pagingResponseBody.page,
            pageCount = pagingResponseBody.pageCount,
            collection = pagingResponseBody.collection.map { it.convert() }
        )
    }

    override suspend fun getInboxMessagesCustomerInfo(): InboxMessagesCustomerInfoEntity {
        val userId = sharedPreferencesUtils.getUserId()
        val messagesInfo = inboxMessagesRestApi.getInboxMessagesCustomerInfo(userId)
        return messagesInfo.convert()
    }

    /**
     * Only HttpException is caught here, so network or parsing exceptions still propagate. This
     * means the Either holds just the deleted-message case or a successful result.
     */
    override suspend fun getInboxMessageDetails(messageId: Long): Either<MessageDetailsError, InboxMessageDetailsEntity> {
        val userId = sharedPreferencesUtils.getUserId()
        return try {
            val messageDetailsResponse = inboxMessagesRestApi.getInboxMessageDetails(userId, messageId)
            messageDetailsResponse.convert().right()
        } catch (exception: HttpException) {
            // A 404 means the message no longer exists
            if (exception.code() == 404) {
                MessageDetailsError.MESSAGE_DELETED.left()
            } else {
                // Any other status, such as 401 or 500, is rethrown rather than being reported as
                // MESSAGE_DELETED.
                throw exception
            }
        }
    }

    /**
     * The user id is read again on each call instead of being cached, so it reflects the value
     * stored at the moment of the call.
     */
    override suspend fun markMessageAsRead(messageId: Long) {
        val userId = sharedPreferencesUtils.getUserId()
        inboxMessagesRestApi.markMessageAsRead(userId, messageId)
    }

    override suspend fun ctaButtonClicked(messageId: Long) {
        val userId = sharedPreferencesUtils.getUserId()
        inboxMessagesRestApi.ctaButtonClicked(userId, messageId)
    }

    override suspend fun userNotifiedAboutMessages() {
        val userId = sharedPreferencesUtils.getUserId()
        inboxMessagesRestApi.userNotifiedAboutMessages(userId)
    }
}
