/*
 * Bundles optional date and gross-value bounds with status and source lists into one Serializable
 * filter for purchase transaction queries.
 */
package com.valnobex.domain.purchase.model

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class PurchaseTransactionsQueryParams(
    val purchaseDateFrom: Date?,
    val purchaseDateTo: Date?,
    val grossValueFrom: BigDecimal?,
    val grossValueTo: BigDecimal?,
    val statuses: List<PurchaseTransactionEntity.FilterStatus>,
    val sources: List<PurchaseTransactionEntity.Source>
) : Serializable {
    /**
     * True only when all four bounds are null and both lists are empty, because data-class
     * equality checks every property against EMPTY.
     */
    fun isEmpty(): Boolean = this == EMPTY
    
    companion object {
        val EMPTY = PurchaseTransactionsQueryParams(
            null, null, null, null, emptyList(), emptyList()
        )
    }
}
