/*
 * Declares the customer HTTP endpoints as a Retrofit interface whose relative paths resolve
 * against the Retrofit base URL. CustomerRestApi builds the implementation from
 * networkRepository.retrofit. Every call is a suspend function, and the calls that declare no
 * return type yield Unit.
 */
package com.valnobex.data.customer.api

import com.valnobex.data.customer.requestbody.CommunicationPreferencesRequestBody
import com.valnobex.data.customer.requestbody.DeleteAccountRequestBody
import com.valnobex.data.customer.requestbody.LotteryAgreementRequestBody
import com.valnobex.data.customer.responsebody.CurrentCustomerResponseBody
import com.valnobex.data.customer.responsebody.CustomerDeletionReasonResponseBody
import com.valnobex.data.receipt.requestbody.ContactRequestBody
import com.valnobex.domain.customer.entity.LocationRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerApi {
    @GET("customer/reasons")
    suspend fun getDeletionReasons(): List<@JvmSuppressWildcards CustomerDeletionReasonResponseBody>

    /**
     * The customer id fills the {customerId} path segment, and the deletion reason travels in the
     * POST body.
     */
    @POST("customer/customer/{customerId}")
    suspend fun deleteAccount(
        @Path("customerId") customerId: String,
        @Body deleteAccountRequestBody: DeleteAccountRequestBody
    )

    @GET("customer/current")
    suspend fun getCurrentCustomer(): CurrentCustomerResponseBody

    @POST("customer/communication/preference")
    suspend fun saveNotificationPreferences(
        @Body communicationPreferencesRequestBody: CommunicationPreferencesRequestBody
    )

    @POST("customer/lottery")
    suspend fun setLotteryAgreement(@Body lotteryAgreementRequestBody: LotteryAgreementRequestBody)

    @POST("notification/contact/")
    suspend fun sendMessage(@Body contactRequestBody: ContactRequestBody)

    @POST("customer/location")
    suspend fun sendLocation(@Body locationRequestBody: LocationRequestBody)
}
