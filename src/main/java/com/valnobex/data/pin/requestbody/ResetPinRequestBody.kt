/*
 * Request body with one field, serialized by Gson under "email".
 */
package com.valnobex.data.pin.requestbody

import com.google.gson.annotations.SerializedName

data class ResetPinRequestBody(
    @SerializedName("email") val email: String,
)
