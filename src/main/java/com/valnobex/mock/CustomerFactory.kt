/*
 * Builds a fixed sample CurrentCustomerEntity in which only the email and push preferences and the
 * lottery consent flag are chosen by the caller.
 */
package com.valnobex.mock

import com.valnobex.domain.customer.entity.BetaTestPreferenceEntity
import com.valnobex.domain.customer.entity.CommunicationPreferenceEntity
import com.valnobex.domain.customer.entity.CurrentCustomerEntity
import com.valnobex.domain.customer.entity.LotteryConsentResponse
import com.valnobex.domain.customer.entity.OnlineOffersAccessStatus

object CustomerFactory {
    /**
     * With no arguments every switchable flag is off; for example,
     * createSampleCustomer(pushEnabled = true) gives push on, email off and no lottery consent.
     */
    fun createSampleCustomer(
        emailEnabled: Boolean = false,
        pushEnabled: Boolean = false,
        lotteryAgreementStatus: Boolean = false
    ): CurrentCustomerEntity {
        return CurrentCustomerEntity(
            communicationPreference = CommunicationPreferenceEntity(
                email = emailEnabled,
                push = pushEnabled
            ),
            betaTestPreference = BetaTestPreferenceEntity(
                onlineOffer = OnlineOffersAccessStatus.ACCEPTED
            ),
            lotteryConsentResponse = LotteryConsentResponse(
                lotteryAgreementStatus = lotteryAgreementStatus
            ),
            id = 10,
            valnobexCustomerEmail = "user@mail.example",
        )
    }
}
