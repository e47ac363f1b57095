/*
 * Wraps one payment as a content row of the history list, reporting the content view type and
 * binding only to a matching content view holder.
 */
package com.valnobex.payment.history.list

import androidx.recyclerview.widget.RecyclerView
import com.valnobex.domain.payment.entity.PaymentEntity

data class PaymentHistoryContent(val payment: PaymentEntity) : PaymentHistoryItem {
    override fun getViewType(): Int = PaymentHistoryItem.CONTENT_TYPE

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is PaymentHistoryContentViewHolder) {
            viewHolder.bind(this)
        }
    }
}
