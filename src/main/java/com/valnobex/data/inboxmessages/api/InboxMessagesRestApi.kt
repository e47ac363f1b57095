/*
 * Exposes the inbox endpoints through a plain class built from a NetworkRepository. It forwards
 * each call with named arguments to the lazily created InboxMessagesApi proxy and returns the
 * result unchanged.
 */
package com.valnobex.data.inboxmessages.api

import com.valnobex.data.base.network.repository.NetworkRepository
import retrofit2.create

internal class InboxMessagesRestApi(private val networkRepository: NetworkRepository) {

    /**
     * Created once on first access from the repository's Retrofit instance, and the same proxy is
     * reused for every later call.
     */
    private val inboxMessagesApi: InboxMessagesApi by lazy { networkRepository.retrofit.create() }

    /**
     * page and pageSize pass through exactly as given; no bounds or defaults are applied at this
     * layer.
     */
    suspend fun getInboxMessagesList(
        customerId: String,
        page: Int,
        pageSize: Int
    ) = inboxMessagesApi.getInboxMessagesList(
        customerId = customerId,
        page = page,
        pageSize = pageSize
    )

    suspend fun getInboxMessagesCustomerInfo(customerId: String) =
        inboxMessagesApi.getInboxMessagesCustomerInfo(customerId = customerId)

    suspend fun getInboxMessageDetails(
        customerId: String,
        messageId: Long
    ) = inboxMessagesApi.getInboxMessageDetails(
        customerId = customerId,
        messageId = messageId
    )

    /**
     * Like the other POST wrappers, this returns Unit and lets HTTP or network exceptions
     * propagate to the caller.
     */
    suspend fun markMessageAsRead(
        customerId: String,
        messageId: Long
    ) = inboxMessagesApi.markMessageAsRead(
        customerId = customerId,
        messageId = messageId
    )

    suspend fun ctaButtonClicked(
        customerId: String,
        messageId: Long
    ) = inboxMessagesApi.ctaButtonClicked(
        customerId = customerId,
        messageId = messageId
    )

    suspend fun userNotifiedAboutMessages(customerId: String) =
        inboxMessagesApi.userNotifiedAboutMessages(customerId = customerId)
}
