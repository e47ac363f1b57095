/*
 * Gson request body for a payment: an amount plus a currency that defaults to GBP.
 */
package com.valnobex.data.payment.requestbody

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MakePaymentRequestBody(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("currency") val currency: String = "GBP"
)
