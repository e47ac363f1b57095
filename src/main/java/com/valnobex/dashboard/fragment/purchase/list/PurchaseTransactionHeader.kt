/*
 * Carries the raw day string for a group header, which HeaderViewHolder later parses as
 * yyyy-MM-dd.
 */
package com.valnobex.dashboard.fragment.purchase.list

data class PurchaseTransactionHeader(val date: String) : PurchaseTransactionItem {

    override val type: Int
        get() = PurchaseTransactionItem.HEADER

    override fun toString(): String {
        return "PurchaseTransactionHeader(date=$date)"
    }
}
