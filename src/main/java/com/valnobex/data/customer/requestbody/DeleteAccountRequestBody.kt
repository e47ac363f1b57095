/*
 * Request body that Gson serializes for account deletion; details is sent under the JSON key
 * "message".
 */
package com.valnobex.data.customer.requestbody

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequestBody(
    @SerializedName("reason")
    val reason: String,
    @SerializedName("message")
    val details: String,
)
