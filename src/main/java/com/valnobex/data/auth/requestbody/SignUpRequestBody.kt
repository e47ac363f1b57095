/*
 * Gson sign-up request body; the device property is serialized under the JSON key "deviceId".
 */
package com.valnobex.data.auth.requestbody

import com.google.gson.annotations.SerializedName

data class SignUpRequestBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("deviceId")
    val device: String
)
