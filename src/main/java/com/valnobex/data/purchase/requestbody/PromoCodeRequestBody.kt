/*
 * Gson request payload that sends a promo code under the JSON key bonusCode.
 */
package com.valnobex.data.purchase.requestbody

import com.google.gson.annotations.SerializedName

data class PromoCodeRequestBody(
    @SerializedName("bonusCode") val bonusCode: String
)
