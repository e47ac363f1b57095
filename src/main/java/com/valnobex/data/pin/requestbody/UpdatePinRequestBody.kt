/*
 * JSON body for the PIN update PUT, carrying the old and new PIN.
 */
package com.valnobex.data.pin.requestbody

import com.google.gson.annotations.SerializedName

data class UpdatePinRequestBody(
    @SerializedName("oldPin") val oldPin: String,
    @SerializedName("newPin") val newPin: String,
)
