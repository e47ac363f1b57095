/*
 * Binds one BillItem into a bill row. It fills the name, account number and status views, wires
 * the row and the pay button to the callbacks given at construction, and shows or hides the pay
 * button from the item's flag. The status icon and the status text both come from BillUtil,
 * evaluated from the same BillEntity.
 */
package com.valnobex.dashboard.fragment.bills.recyclerview

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.dashboard.fragment.bills.BillUtil
import com.valnobex.domain.bill.entity.BillEntity

class BillContentViewHolder(
    itemView: View,
    private val onClick: (BillEntity) -> Unit,
    private val pay: (BillEntity) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val nameValue: TextView = itemView.findViewById(R.id.name_item_bill)
    private val refValue: TextView = itemView.findViewById(R.id.reference_number_item_bill_id)
    private val statusIcon: ImageView = itemView.findViewById(R.id.item_bill_status_icon)
    private val statusValue: TextView = itemView.findViewById(R.id.status_text_item_bill_id)
    private val itemBill: ConstraintLayout = itemView.findViewById(R.id.item_bill)
    private val payButton: Button = itemView.findViewById(R.id.pay_button_item_bill)

    /**
     * Listeners and pay-button visibility are set on every call because RecyclerView reuses
     * holders. Both visibility branches are written, so a recycled row never keeps the previous
     * bill's button state or callbacks.
     */
    fun bind(billItem: BillItem) {
        val bill = billItem.bill
        refValue.text = bill.utilityAccountNumber
        nameValue.text = bill.name
        appendStatusIcon(bill)
        appendStatusText(bill)

        itemBill.setOnClickListener { onClick.invoke(bill) }
        payButton.setOnClickListener { pay.invoke(bill) }

        if (billItem.payVisible) {
            payButton.visibility = View.VISIBLE
        } else {
            payButton.visibility = View.GONE
        }
    }

    private fun appendStatusIcon(payment: BillEntity) {
        val selectStatusIcon = BillUtil.selectStatusIcon(payment)
        statusIcon.setImageResource(selectStatusIcon)
    }

    private fun appendStatusText(payment: BillEntity) {
        val statusValueText = BillUtil.getStatusValueText(payment)
        statusValue.text = " ${itemView.context.getString(statusValueText)}"
    }
}
