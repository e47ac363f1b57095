/*
 * Holds the purchase list filter: optional date and spend bounds plus source and status
 * selections. Every field defaults to null or empty, and the class is Serializable.
 */
package com.valnobex.dashboard.fragment.purchase

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class PurchaseFilterState(
        val purchaseDateFrom: Date? = null,
        val purchaseDateTo: Date? = null,
        val totalSpentFrom: BigDecimal? = null,
        val totalSpentTo: BigDecimal? = null,
        val sources: List<PurchaseTransactionEntity.Source> = emptyList(),
        val filterStatusSet: Set<PurchaseTransactionEntity.FilterStatus> = emptySet()
) : Serializable {
    /**
     * Uses data-class equality against a default instance. It is true only when every bound is
     * null and both collections are empty.
     */
    fun isEmpty(): Boolean = this == PurchaseFilterState()
}
