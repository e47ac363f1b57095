/*
 * Declares the Retrofit endpoints for a customer's notification inbox: a paged message list,
 * summary info and one message's details, plus three POSTs recording a read, a call-to-action
 * click and that the customer was notified. Every path is keyed by customerId, and the
 * message-level calls add a numeric messageId.
 */
package com.valnobex.data.inboxmessages.api

import com.valnobex.data.inboxmessages.responsebody.InboxMessageDetailsResponseBody
import com.valnobex.data.inboxmessages.responsebody.InboxMessageResponseBody
import com.valnobex.data.inboxmessages.responsebody.InboxMessagesCustomerInfoResponseBody
import com.valnobex.domain.util.PagingEntity

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface InboxMessagesApi {

    /**
     * page and pageSize are sent as query parameters; Gson decodes the reply into PagingEntity
     * using the type argument in this signature.
     */
    @GET("notification/inbox/customer/{customerId}/messages")
    suspend fun getInboxMessagesList(
        @Path("customerId") customerId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): PagingEntity<InboxMessageResponseBody>

    @GET("notification/inbox/customer/{customerId}/message/info")
    suspend fun getInboxMessagesCustomerInfo(
        @Path("customerId") customerId: String
    ): InboxMessagesCustomerInfoResponseBody

    @GET("notification/inbox/customer/{customerId}/message/{messageId}")
    suspend fun getInboxMessageDetails(
        @Path("customerId") customerId: String,
        @Path("messageId") messageId: Long
    ): InboxMessageDetailsResponseBody

    /**
     * Shares its path with getInboxMessageDetails and differs only in using POST. It returns Unit,
     * so any response body is discarded, while an HTTP failure is still thrown.
     */
    @POST("notification/inbox/customer/{customerId}/message/{messageId}")
    suspend fun markMessageAsRead(
        @Path("customerId") customerId: String,
        @Path("messageId") messageId: Long
    )

    @POST("notification/inbox/customer/{customerId}/message/{messageId}/cta")
    suspend fun ctaButtonClicked(
        @Path("customerId") customerId: String,
        @Path("messageId") messageId: Long
    )

    @POST("notification/inbox/customer/{customerId}/notified")
    suspend fun userNotifiedAboutMessages(
        @Path("customerId") customerId: String
    )
}
