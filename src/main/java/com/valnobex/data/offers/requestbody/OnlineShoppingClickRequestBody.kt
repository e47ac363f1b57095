/*
 * Gson request body for a shopping click, whose source defaults to ANDROID.
 */
package com.valnobex.data.offers.requestbody

import com.google.gson.annotations.SerializedName

data class OnlineShoppingClickRequestBody(
    @SerializedName("source") val source: String = "ANDROID"
)
