/*
 * Gson sign-in request body; the email property is serialized under the JSON key "username".
 */
package com.valnobex.data.auth.requestbody

import com.google.gson.annotations.SerializedName

data class SignInRequestBody(
    @SerializedName("username")
    val email: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("deviceId")
    val deviceId: String
)
