/*
 * Change-email request body, serialized by Gson as a single "email" field.
 */
package com.valnobex.data.auth.requestbody

import com.google.gson.annotations.SerializedName

data class NewEmailRequestBody(
    @SerializedName("email")
    val email: String
)
