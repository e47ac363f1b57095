/*
 * Converts a purchase-transaction JSON body into a PurchaseTransactionEntity. convert copies the
 * identifiers and amounts, fills in defaults for the optional ones, and hands the status and
 * source strings to two private mappers. Those mappers compare the strings with the companion
 * constants and fall back to UNKNOWN for any other value, so an unexpected value from the server
 * never makes the conversion throw.
 */
package com.valnobex.data.purchase.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.data.base.shared.Convertible
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import java.math.BigDecimal

data class PurchaseTransactionResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: String,
    @SerializedName("source") val source: String,
    @SerializedName("grossValue") val grossValue: BigDecimal,
    @SerializedName("profitValue") val profitValue: BigDecimal?,
    @SerializedName("eligibleTotal") val eligibleTotal: BigDecimal?,
    @SerializedName("created") val created: String,
    @SerializedName("purchaseDate") val purchaseDate: String?,
    @SerializedName("complaint") val complaint: Boolean,
    @SerializedName("receiptId") val receiptId: Long?
): Convertible<PurchaseTransactionEntity> {
    /**
     * These are the status and source values the mappers recognise. Matching is exact and
     * case-sensitive, so "pending" does not count as PENDING.
     */
    companion object {
        const val PENDING_STATUS = "PENDING"
        const val SPENT_STATUS = "SPENT"
        const val REJECTED_STATUS = "REJECTED"
        const val AVAILABLE_STATUS = "AVAILABLE"

        const val ONLINE_SOURCE = "ONLINE"
        const val OFFLINE_SOURCE = "OFFLINE"
    }

    /**
     * A null amount becomes BigDecimal.ZERO and a null purchaseDate becomes an empty string.
     * receiptId is passed on as it is and can still be null.
     */
    override fun convert(): PurchaseTransactionEntity {
        return PurchaseTransactionEntity(
            id = id,
            name = name,
            grossValue = grossValue,
            profitValue = profitValue ?: BigDecimal.ZERO,
            eligibleTotal = eligibleTotal ?: BigDecimal.ZERO,
            status = convertStatus(),
            purchaseDate = purchaseDate ?: "",
            source = convertSource(),
            complaint = complaint,
            receiptId = receiptId
        )
    }

    /**
     * A status outside the four constants, such as "CANCELLED", maps to GeneralStatus.UNKNOWN
     * instead of failing.
     */
    private fun convertStatus(): PurchaseTransactionEntity.GeneralStatus {
        return when (status) {
            PENDING_STATUS -> PurchaseTransactionEntity.GeneralStatus.PENDING
            SPENT_STATUS -> PurchaseTransactionEntity.GeneralStatus.SPENT
            REJECTED_STATUS -> PurchaseTransactionEntity.GeneralStatus.REJECTED
            AVAILABLE_STATUS -> PurchaseTransactionEntity.GeneralStatus.AVAILABLE
            else -> PurchaseTransactionEntity.GeneralStatus.UNKNOWN
        }
    }

    /**
     * This uses the same fallback rule as convertStatus: only ONLINE and OFFLINE are recognised,
     * and any other text gives Source.UNKNOWN.
     */
    private fun convertSource(): PurchaseTransactionEntity.Source {
        return when (source) {
            ONLINE_SOURCE -> PurchaseTransactionEntity.Source.ONLINE
            OFFLINE_SOURCE -> PurchaseTransactionEntity.Source.OFFLINE
            else -> PurchaseTransactionEntity.Source.UNKNOWN
        }
    }
}
