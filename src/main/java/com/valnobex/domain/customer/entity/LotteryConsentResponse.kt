/*
 * Holds a single flag for the lottery agreement status.
 */
package com.valnobex.domain.customer.entity

data class LotteryConsentResponse(val lotteryAgreementStatus: Boolean)
