/*
 * Holds a purchase's grace header and text, with nulls turned into empty strings so callers check
 * isEmpty() instead of null.
 */
package com.valnobex.data.purchase.util

import com.valnobex.domain.purchase.entity.PurchaseEntity

data class GraceMessage(
    val header: String,
    val content: String
) {

    companion object {
        fun fromPurchaseEntity(purchaseEntity: PurchaseEntity) = GraceMessage(
            header = purchaseEntity.graceHeaderMessage ?: "",
            content = purchaseEntity.graceMessage ?: ""
        )

        fun empty() = GraceMessage(
            header = "",
            content = ""
        )
    }

    fun isEmpty(): Boolean {
        // It counts as empty only when both parts are empty; a header alone or content alone is
        // not empty.
        return header.isEmpty() && content.isEmpty()
    }
}
