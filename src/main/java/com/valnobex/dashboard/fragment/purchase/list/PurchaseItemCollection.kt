/*
 * Turns pages of purchase transactions into one flat list in which a header item comes before each
 * run of transactions that share the same actionDay. After every add or clear, it pushes a copy of
 * that list to onNewItems. lastHeader stores the day of the last header it emitted, so grouping
 * only works when input arrives ordered by day. For example, days A, A, B, A produce header A, two
 * rows, header B, one row, then header A again and one row.
 */
package com.valnobex.dashboard.fragment.purchase.list

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

class PurchaseItemCollection(val onNewItems: (List<PurchaseTransactionItem>) -> Unit) {
    private val purchaseTransactionItems = mutableListOf<PurchaseTransactionItem>()
    private var lastHeader = ""

    val size: Int
        get() = purchaseTransactionItems.size

    fun add(purchases: List<PurchaseTransactionEntity>) {
        purchases.forEach { addPurchaseAction(it) }
        // onNewItems fires once per batch, even when the batch is empty.
        onNewItems(purchaseTransactionItems.toList())
    }

    private fun addPurchaseAction(purchaseTransaction: PurchaseTransactionEntity) {
        if (purchaseTransaction.actionDay != lastHeader) {
            lastHeader = purchaseTransaction.actionDay
            purchaseTransactionItems.add(PurchaseTransactionHeader(lastHeader))
        }
        purchaseTransactionItems.add(PurchaseTransactionContent(purchaseTransaction))
    }

    fun isEmpty(): Boolean = purchaseTransactionItems.isEmpty()

    fun clear() {
        // lastHeader is reset together with the list so the next batch opens with a fresh header.
        lastHeader = ""
        purchaseTransactionItems.clear()
        onNewItems(purchaseTransactionItems.toList())
    }

    operator fun get(position: Int): PurchaseTransactionItem = purchaseTransactionItems[position]
}
