/*
 * Wraps CustomerApi so callers use plain suspend methods. Each method forwards its arguments
 * unchanged to the Retrofit-made proxy and either returns or discards its result.
 */
package com.valnobex.data.customer.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.customer.requestbody.CommunicationPreferencesRequestBody
import com.valnobex.data.customer.requestbody.DeleteAccountRequestBody
import com.valnobex.data.customer.requestbody.LotteryAgreementRequestBody
import com.valnobex.data.receipt.requestbody.ContactRequestBody
import com.valnobex.domain.customer.entity.LocationRequestBody

class CustomerRestApi(private val networkRepository: NetworkRepository) {

    /**
     * Created on first use, not at construction, so networkRepository.retrofit is read when the
     * first call is made. Later calls reuse the same proxy even if that property changes.
     */
    private val customerApi by lazy {
        networkRepository.retrofit.create(CustomerApi::class.java)
    }

    /**
     * The return type is inferred from CustomerApi, so changing the interface changes this
     * signature too.
     */
    suspend fun getDeletionReasons() = customerApi.getDeletionReasons()

    suspend fun deleteAccount(customerId: String, deleteAccountRequestBody: DeleteAccountRequestBody) {
        customerApi.deleteAccount(customerId, deleteAccountRequestBody)
    }

    suspend fun getCurrentCustomer() = customerApi.getCurrentCustomer()

    suspend fun saveNotificationPreferences(communicationPreferencesRequestBody: CommunicationPreferencesRequestBody) {
        customerApi.saveNotificationPreferences(communicationPreferencesRequestBody)
    }

    suspend fun setLotteryAgreement(lotteryAgreementRequestBody: LotteryAgreementRequestBody) {
        customerApi.setLotteryAgreement(lotteryAgreementRequestBody)
    }

    suspend fun sendMessage(contactRequestBody: ContactRequestBody) {
        customerApi.sendMessage(contactRequestBody)
    }

    suspend fun sendLocation(locationRequestBody: LocationRequestBody) {
        customerApi.sendLocation(locationRequestBody)
    }
}
