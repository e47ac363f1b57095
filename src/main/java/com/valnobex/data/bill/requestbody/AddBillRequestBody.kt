/*
 * Gson request body for adding a bill; the property referenceNumber is sent under the JSON key
 * utilityAccountNumber.
 */
package com.valnobex.data.bill.requestbody

import com.google.gson.annotations.SerializedName

data class AddBillRequestBody(
    @SerializedName("name")
    val name: String,
    @SerializedName("utilityAccountNumber")
    val referenceNumber: String,
    @SerializedName("sortCode")
    val sortCode: String,
    @SerializedName("bankAccount")
    val bankAccount: String
)
