/*
 * Wraps a date string as a header row, reporting the header view type and binding only to a header
 * view holder; any other holder is ignored.
 */
package com.valnobex.payment.history.list

import androidx.recyclerview.widget.RecyclerView

data class PaymentHistoryHeader(val date: String) : PaymentHistoryItem {
    override fun getViewType(): Int = PaymentHistoryItem.HEADER_TYPE

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is PaymentHistoryHeaderViewHolder) {
            viewHolder.bind(this)
        }
    }
}
