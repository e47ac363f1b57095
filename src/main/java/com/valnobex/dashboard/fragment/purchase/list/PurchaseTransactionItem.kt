/*
 * Type codes shared by the list items and the adapter's view types.
 */
package com.valnobex.dashboard.fragment.purchase.list

interface PurchaseTransactionItem {
    val type: Int

    companion object {
        const val HEADER = 0
        const val PURCHASE_CONTENT = 1
        const val LOADER = 100
    }
}
