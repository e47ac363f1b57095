/*
 * JSON body for PIN setup; Gson writes each property under its SerializedName key.
 */
package com.valnobex.data.pin.requestbody

import com.google.gson.annotations.SerializedName

data class SetupPinRequestBody(
    @SerializedName("pin") val pin: String,
    @SerializedName("pinToken") val pinToken: String,
    @SerializedName("deviceId") val deviceId: String = "tmp"
)
