/*
 * Holds a purchase's grace date and message as non-null strings, built from a PurchaseEntity with
 * missing fields turned into empty strings.
 */
package com.valnobex.purchase.details

import com.valnobex.domain.purchase.entity.PurchaseEntity

internal data class GraceDate(
    val date: String,
    val message: String
) {
    /**
     * True only when both fields are non-empty.
     */
    fun isNotEmpty(): Boolean {
        return date.isNotEmpty() && message.isNotEmpty()
    }

    companion object {
        fun from(purchaseEntity: PurchaseEntity): GraceDate {
            return GraceDate(
                date = purchaseEntity.graceDate ?: "",
                message = purchaseEntity.graceDateMessage ?: ""
            )
        }
    }
}
