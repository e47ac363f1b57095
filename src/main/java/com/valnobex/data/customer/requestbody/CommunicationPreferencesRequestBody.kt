/*
 * Request body that Gson serializes with the email and push communication opt-in flags.
 */
package com.valnobex.data.customer.requestbody

import com.google.gson.annotations.SerializedName

data class CommunicationPreferencesRequestBody(
    @SerializedName("email")
    val email: Boolean,
    @SerializedName("push")
    val push: Boolean,
)
