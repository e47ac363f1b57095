/*
 * Removes a bill from a shared observable list, passes it and this adapter to onDelete, and can
 * put it back.
 */
package com.valnobex.dashboard.fragment.bills.old

import androidx.databinding.ObservableList
import com.valnobex.domain.bill.entity.BillEntity

class BillSwipeAdapter(
    private val bills: ObservableList<BillEntity>,
    private val onDelete: (bill: BillEntity, swipeViewHolder: BillSwipeAdapter) -> Unit
) {
    private var removedBillPosition = -1
    fun deleteBill(position: Int) {
        // Kept so revertBill reinserts at the same index; only the latest delete is remembered.
        removedBillPosition = position
        val bill = bills.removeAt(position)
        onDelete(bill, this)
    }

    fun revertBill(bill: BillEntity) {
        bills.add(removedBillPosition, bill)
    }
}
