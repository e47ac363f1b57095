/*
 * Wraps a BillEntity and a pay-button flag as a list row. It binds only into a
 * BillContentViewHolder and reports view type 0.
 */
package com.valnobex.dashboard.fragment.bills.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.valnobex.base.list.ListItem
import com.valnobex.domain.bill.entity.BillEntity

data class BillItem(
    val bill: BillEntity,
    val payVisible: Boolean
) : ListItem {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BillContentViewHolder) {
            viewHolder.bind(this)
        }
    }

    override fun getViewType() = 0
}
