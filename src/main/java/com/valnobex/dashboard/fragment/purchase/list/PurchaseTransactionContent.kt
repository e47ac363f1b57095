/*
 * Wraps one transaction as a content row, reporting PURCHASE_CONTENT. Data-class equality compares
 * the wrapped entity, but toString shows only its id.
 */
package com.valnobex.dashboard.fragment.purchase.list

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

data class PurchaseTransactionContent(val purchaseTransaction: PurchaseTransactionEntity) : PurchaseTransactionItem {
    override val type: Int
        get() = PurchaseTransactionItem.PURCHASE_CONTENT

    override fun toString(): String {
        return "PurchaseContent(id=" + purchaseTransaction.id + ")"
    }
}
