/*
 * Implements the domain customer repository over CustomerRestApi. It builds request bodies from
 * domain values, adds the user id and email kept in shared preferences, and converts response
 * bodies into domain entities. Network failures propagate to callers, except in sendMessage, which
 * turns HTTP errors other than 401 and 503 into a false result.
 */
package com.valnobex.data.customer.repository

import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.data.customer.api.CustomerRestApi
import com.valnobex.data.customer.requestbody.CommunicationPreferencesRequestBody
import com.valnobex.data.customer.requestbody.DeleteAccountRequestBody
import com.valnobex.data.customer.requestbody.LotteryAgreementRequestBody
import com.valnobex.data.customer.responsebody.CustomerDeletionReasonResponseBody
import com.valnobex.data.receipt.requestbody.ContactRequestBody
import com.valnobex.domain.customer.entity.CommunicationPreferenceEntity
import com.valnobex.domain.customer.entity.CurrentCustomerEntity
import com.valnobex.domain.customer.entity.DeletionReasonEntity
import com.valnobex.domain.customer.entity.LocationRequestBody
import com.valnobex.domain.customer.repository.CustomerRepository
import retrofit2.HttpException

class CustomerRepositoryImpl(
    private val customerRestApi: CustomerRestApi,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : CustomerRepository {

    override suspend fun getDeletionReasons(): List<DeletionReasonEntity> {
        return CustomerDeletionReasonResponseBody.convertMultiple(customerRestApi.getDeletionReasons())
    }

    override suspend fun deleteAccount(reasonKey: String, details: String) {
        val deleteAccountRequestBody = DeleteAccountRequestBody(reasonKey, details)
        // The account to delete is the stored user id, not a value passed by the caller.
        val customerId = sharedPreferencesUtils.getUserId()
        customerRestApi.deleteAccount(customerId, deleteAccountRequestBody)
    }

    override suspend fun getCurrentCustomer(): CurrentCustomerEntity {
        return customerRestApi.getCurrentCustomer().convert()
    }

    /**
     * Only the email and push values are sent.
     */
    override suspend fun saveCommunicationPreferences(communicationPreference: CommunicationPreferenceEntity) {
        customerRestApi.saveNotificationPreferences(
            CommunicationPreferencesRequestBody(
                email = communicationPreference.email,
                push = communicationPreference.push
            )
        )
    }

    override suspend fun setLotteryAgreement(agreementStatus: Boolean) {
        customerRestApi.setLotteryAgreement(LotteryAgreementRequestBody(agreementStatus))
    }

    override suspend fun sendLocation(locationRequestBody: LocationRequestBody) {
        customerRestApi.sendLocation(locationRequestBody)
    }

    /**
     * Returns true once the POST completes. An HTTP error whose status is in handledErrorCodes is
     * rethrown, any other HTTP error gives false, and exceptions of other types escape unchanged.
     */
    override suspend fun sendMessage(message: String): Boolean {
        return try {
            val email = sharedPreferencesUtils.getEmail()
            val customerId = sharedPreferencesUtils.getUserId()
            val contactRequestBody = ContactRequestBody(
                email,
                customerId,
                message
            )
            customerRestApi.sendMessage(contactRequestBody)
            true
        } catch (e: HttpException) {
            // For example, a 500 response returns false, while a 401 is rethrown to the caller.
            if (e.code() in handledErrorCodes) {
                throw e
            } else {
                false
            }
        }
    }

    companion object {
        /**
         * 401 and 503 are left for callers to handle, so sendMessage rethrows them instead of
         * reporting false.
         */
        private val handledErrorCodes = listOf(401, 503)
    }
}
