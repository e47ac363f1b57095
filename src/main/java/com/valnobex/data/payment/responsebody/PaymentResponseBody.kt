/*
 * Gson response body for one payment, turned into a domain PaymentEntity by convert. Every field
 * is copied across unchanged except status, whose raw string is mapped to the Status enum. Dates
 * stay as strings, and paymentProcessedDate may be null.
 */
package com.valnobex.data.payment.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.payment.entity.PaymentEntity
import com.valnobex.domain.payment.entity.PaymentEntity.Status
import java.math.BigDecimal

data class PaymentResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("bankAccount") val bankAccount: String,
    @SerializedName("sortCode") val sortCode: String,
    @SerializedName("utilityAccountNumber") val utilityAccountNumber: String,
    @SerializedName("status") val status: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("created") val created: String,
    @SerializedName("paymentProcessedDate") val paymentProcessedDate: String?
) {

    /**
     * The repository calls this for every history item and for a single detail lookup.
     */
    fun convert(): PaymentEntity = PaymentEntity(
        id = id,
        name = name,
        bankAccount = bankAccount,
        sortCode = sortCode,
        utilityAccountNumber = utilityAccountNumber,
        status = convertStatus(),
        amount = amount,
        updatedAt = updatedAt,
        created = created,
        paymentProcessedDate = paymentProcessedDate,
    )

    /**
     * Matching is exact and case-sensitive, so "processed" or any unlisted value becomes UNKNOWN
     * instead of failing. Statuses the app does not know therefore still parse.
     */
    private fun convertStatus(): Status = when (status) {
        "REJECTED_MANUALLY" -> Status.REJECTED_MANUALLY
        "NEW" -> Status.NEW
        "PENDING" -> Status.PENDING
        "REJECTED" -> Status.REJECTED
        "PROCESSED_MANUALLY" -> Status.PROCESSED_MANUALLY
        "PROCESSED" -> Status.PROCESSED
        else -> Status.UNKNOWN
    }

}
