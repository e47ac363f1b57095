/*
 * Gson request body for adding a bill, where sort code and bank account may be null and an
 * optional IBAN can be sent.
 */
package com.valnobex.data.bill.requestbody

import com.google.gson.annotations.SerializedName

data class OldAddBillRequestBody(
    @SerializedName("name")
    val name: String,
    @SerializedName("utilityAccountNumber")
    val utilityAccountNumber: String,
    @SerializedName("sortCode")
    val sortCode: String?,
    @SerializedName("bankAccount")
    val bankAccount: String?,
    @SerializedName("iban")
    val iban: String?
)
