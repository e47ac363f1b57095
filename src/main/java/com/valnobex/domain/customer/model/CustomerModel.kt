/*
 * Passes customer-account operations on to the CustomerRepository given at construction and keeps
 * no state or cache of its own. Most methods hand their arguments straight through.
 * saveCommunicationPreferences first packs its two flags into a CommunicationPreferenceEntity.
 * getValnoBexEmail loads the whole current customer to return one field.
 */
package com.valnobex.domain.customer.model

import com.valnobex.domain.customer.entity.CommunicationPreferenceEntity
import com.valnobex.domain.customer.entity.CurrentCustomerEntity
import com.valnobex.domain.customer.entity.DeletionReasonEntity
import com.valnobex.domain.customer.entity.LocationRequestBody
import com.valnobex.domain.customer.repository.CustomerRepository

/**
 * Model for customer logic.
 */
class CustomerModel(
    private val customerRepository: CustomerRepository,
) {
    suspend fun deleteAccount(
        reasonKey: String,
        details: String,
    ) = customerRepository.deleteAccount(reasonKey, details)

    suspend fun getDeletionReasons(): List<DeletionReasonEntity> = customerRepository.getDeletionReasons()

    /**
     * Each call loads the customer from the repository again, so two calls may return different
     * emails if the customer changes in between.
     */
    suspend fun getValnoBexEmail(): String {
        val customer = customerRepository.getCurrentCustomer()
        return customer.valnobexCustomerEmail
    }

    suspend fun getCurrentCustomer(): CurrentCustomerEntity = customerRepository.getCurrentCustomer()

    suspend fun saveCommunicationPreferences(
        email: Boolean,
        push: Boolean,
    ) {
        val communicationPreferenceEntity =
            CommunicationPreferenceEntity(
                email = email,
                push = push,
            )
        customerRepository.saveCommunicationPreferences(communicationPreferenceEntity)
    }

    suspend fun setLotteryAgreement(
        agreementStatus: Boolean,
    ) {
        customerRepository.setLotteryAgreement(
            agreementStatus = agreementStatus,
        )
    }

    /**
     * The Boolean comes unchanged from the repository; the model gives it no meaning of its own.
     */
    suspend fun sendMessage(message: String): Boolean = customerRepository.sendMessage(message)

    suspend fun sendLocation(locationRequestBody: LocationRequestBody) = customerRepository.sendLocation(locationRequestBody)
}
