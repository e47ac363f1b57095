/*
 * Gson body for a contact message; each field maps to the JSON key of the same name, and none of
 * them is nullable.
 */
package com.valnobex.data.receipt.requestbody

import com.google.gson.annotations.SerializedName

data class ContactRequestBody(
    @SerializedName("email")
    val email: String,

    @SerializedName("customerId")
    val customerId: String,

    @SerializedName("message")
    val message: String,
)
