/*
 * Gson-parsed single field error; the JSON key errorName fills code and the key errors fills
 * rejectedValue.
 */
package com.valnobex.data.bill.responsebody

import com.google.gson.annotations.SerializedName

data class FieldErrorResponseBody(
    @SerializedName("field")
    val field: String,
    @SerializedName("errorName")
    val code: String,
    @SerializedName("errors")
    val rejectedValue: String
)
