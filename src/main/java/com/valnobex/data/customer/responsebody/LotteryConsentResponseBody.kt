/*
 * Holds the "lottery" flag that Gson parses; convert wraps it as lotteryAgreementStatus, which
 * CurrentCustomerResponseBody.convert uses.
 */
package com.valnobex.data.customer.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.customer.entity.LotteryConsentResponse

data class LotteryConsentResponseBody(

    @SerializedName("lottery")
    val lottery: Boolean
) {
    fun convert() = LotteryConsentResponse(
        lotteryAgreementStatus = lottery
    )
}
