/*
 * Bill form data whose empty() sets all four fields to empty strings.
 */
package com.valnobex.domain.bill.entity

data class AddBillEntity(
    val nameOfService: String,
    val referenceNumber: String,
    val sortCode: String,
    val bankAccount: String
) {
    companion object {
        fun empty() = AddBillEntity("", "", "", "")
    }
}
