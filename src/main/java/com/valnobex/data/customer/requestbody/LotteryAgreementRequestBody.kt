/*
 * Request body that Gson serializes, sending the lottery agreement flag as "lottery".
 */
package com.valnobex.data.customer.requestbody

import com.google.gson.annotations.SerializedName

data class LotteryAgreementRequestBody(
    @SerializedName("lottery")
    val lottery: Boolean,
)
