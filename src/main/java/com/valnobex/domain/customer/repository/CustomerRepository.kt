/*
 * Declares the suspend operations on customer data that CustomerModel calls, each matching one
 * model method. Implementations decide where data comes from and how failures surface.
 */
package com.valnobex.domain.customer.repository

import com.valnobex.domain.customer.entity.CommunicationPreferenceEntity
import com.valnobex.domain.customer.entity.CurrentCustomerEntity
import com.valnobex.domain.customer.entity.DeletionReasonEntity
import com.valnobex.domain.customer.entity.LocationRequestBody

interface CustomerRepository {
    suspend fun deleteAccount(
        reasonKey: String,
        details: String,
    )

    suspend fun getDeletionReasons(): List<DeletionReasonEntity>

    suspend fun getCurrentCustomer(): CurrentCustomerEntity

    suspend fun saveCommunicationPreferences(communicationPreference: CommunicationPreferenceEntity)

    suspend fun setLotteryAgreement(agreementStatus: Boolean)

    /**
     * CustomerModel.sendMessage returns this Boolean to its callers as is.
     */
    suspend fun sendMessage(message: String): Boolean

    suspend fun sendLocation(locationRequestBody: LocationRequestBody)
}
