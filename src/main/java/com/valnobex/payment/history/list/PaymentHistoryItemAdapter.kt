/*
 * Maps each payment history view type to its row layout and to a factory that binds the inflated
 * view into the matching view holder.
 */
package com.valnobex.payment.history.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.base.list.ListAdapter
import com.valnobex.databinding.ItemPaymentHistoryContentBinding
import com.valnobex.databinding.ItemPaymentHistoryHeaderBinding

class PaymentHistoryItemAdapter(private val onPaymentClick: (Long) -> Unit) :
    ListAdapter<PaymentHistoryItem>() {
    /**
     * Any view type other than the two constants yields null, and only content holders receive the
     * payment click callback.
     */
    override fun getItemResIdToCreateViewHolder(viewType: Int): Pair<Int, (View) -> RecyclerView.ViewHolder>? = when (viewType) {
        PaymentHistoryItem.HEADER_TYPE -> R.layout.item_payment_history_header to { view: View ->
            PaymentHistoryHeaderViewHolder(ItemPaymentHistoryHeaderBinding.bind(view))
        }

        PaymentHistoryItem.CONTENT_TYPE -> R.layout.item_payment_history_content to { view: View ->
            PaymentHistoryContentViewHolder(ItemPaymentHistoryContentBinding.bind(view), onPaymentClick)
        }

        else -> null
    }
}
