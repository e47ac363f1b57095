/*
 * Pairs a filter state with an isFilterSet flag for the purchase screen. It converts to and from
 * PurchasesFilterMessage by copying both fields unchanged in each direction.
 */
package com.valnobex.dashboard.fragment.purchase

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import com.valnobex.purchase.filter.PurchasesFilterMessage

data class PurchaseFilterViewState(
        val isFilterSet: Boolean = false,
        val purchaseFilterState: PurchaseFilterState = PurchaseFilterState()
) {

    /**
     * Checks membership in the status set; false whenever no status is selected.
     */
    fun hasStatus(status: PurchaseTransactionEntity.FilterStatus): Boolean =
            purchaseFilterState.filterStatusSet.contains(status)

    fun createFilterMessage(): PurchasesFilterMessage = PurchasesFilterMessage(isFilterSet, purchaseFilterState)

    companion object {
        fun fromPurchaseFilterMessage(purchasesFilterMessage: PurchasesFilterMessage): PurchaseFilterViewState =
                PurchaseFilterViewState(purchasesFilterMessage.isFilterSet, purchasesFilterMessage.filterState)
    }
}
