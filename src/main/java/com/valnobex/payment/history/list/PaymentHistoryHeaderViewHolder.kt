/*
 * Shows one payment history section header. The header's date string is parsed as yyyy-MM-dd and
 * shown as the "today" text when it falls on the current day, or else as the weekday followed by
 * dd/MM/yyyy.
 */
package com.valnobex.payment.history.list

import android.text.format.DateUtils
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.base.extensions.format
import com.valnobex.base.extensions.toDate
import com.valnobex.databinding.ItemPaymentHistoryHeaderBinding

class PaymentHistoryHeaderViewHolder(
    private val binding: ItemPaymentHistoryHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The date is the payment's created day as yyyy-MM-dd, shown like the purchase day headers.
     */
    fun bind(paymentHistoryHeader: PaymentHistoryHeader) {
        val date = paymentHistoryHeader.date.toDate(INPUT_DATE_FORMAT)
        // DateUtils.isToday compares the parsed time with the current day in the device's time
        // zone.
        binding.headerName.text = if (DateUtils.isToday(date.time)) {
            itemView.context.getString(R.string.purchase_details_today)
        } else {
            date.format(OUTPUT_DATE_FORMAT)
        }
    }

    companion object {
        private const val INPUT_DATE_FORMAT = "yyyy-MM-dd"
        private const val OUTPUT_DATE_FORMAT = "EEEE dd/MM/yyyy"
    }
}
