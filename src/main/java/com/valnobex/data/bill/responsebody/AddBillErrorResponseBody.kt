/*
 * Gson-parsed error reply to an add-bill request, holding a numeric status, an error name and
 * per-field errors.
 */
package com.valnobex.data.bill.responsebody

import com.google.gson.annotations.SerializedName

data class AddBillErrorResponseBody(
    @SerializedName("status")
    val status: Int,
    @SerializedName("errorName")
    val errorName: String,
    @SerializedName("errors")
    val errors: List<FieldErrorResponseBody>
)
