/*
 * Gson-parsed bill from the server, turned into the domain BillEntity by convert(), which copies
 * the fields and narrows the raw status string to an enum.
 */
package com.valnobex.data.bill.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.bill.entity.BillEntity
import java.math.BigDecimal

data class BillResponseBody(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("utilityAccountNumber")
    val utilityAccountNumber: String,
    @SerializedName("iban")
    val iban: String,
    @SerializedName("sortCode")
    val sortCode: String,
    @SerializedName("bankAccount")
    val bankAccount: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("amount")
    val amount: BigDecimal?
) {

    /**
     * Copies every field one-to-one; only status is transformed, and amount stays nullable.
     */
    fun convert(): BillEntity {
        return BillEntity(
            id = id,
            name = name,
            utilityAccountNumber = utilityAccountNumber,
            iban = iban,
            sortCode = sortCode,
            bankAccount = bankAccount,
            status = convertStatus(),
            created = created,
            amount = amount
        )
    }

    /**
     * Exact, case-sensitive match: PENDING and NEW become IN_REVIEW, PROCESSED and
     * PROCESSED_MANUALLY become ACCEPTED, REJECTED_MANUALLY becomes REJECTED; any other string,
     * such as lowercase "accepted", yields UNKNOWN rather than throwing.
     */
    private fun convertStatus(): BillEntity.Status {
        return when (status) {
            "PENDING" -> BillEntity.Status.IN_REVIEW
            "IN_REVIEW" -> BillEntity.Status.IN_REVIEW
            "ACCEPTED" -> BillEntity.Status.ACCEPTED
            "REJECTED" -> BillEntity.Status.REJECTED

            "PROCESSED" -> BillEntity.Status.ACCEPTED
            "PROCESSED_MANUALLY" -> BillEntity.Status.ACCEPTED
            "NEW" -> BillEntity.Status.IN_REVIEW
            "REJECTED_MANUALLY" -> BillEntity.Status.REJECTED

            else -> BillEntity.Status.UNKNOWN
        }
    }
}
