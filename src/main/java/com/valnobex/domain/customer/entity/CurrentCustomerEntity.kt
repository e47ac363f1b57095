/*
 * Groups the current customer's id, email, communication and beta test preferences, and lottery
 * consent.
 */
package com.valnobex.domain.customer.entity

data class CurrentCustomerEntity(
    val id: Long,
    val valnobexCustomerEmail: String,
    val communicationPreference: CommunicationPreferenceEntity,
    val betaTestPreference: BetaTestPreferenceEntity,
    val lotteryConsentResponse: LotteryConsentResponse
)
