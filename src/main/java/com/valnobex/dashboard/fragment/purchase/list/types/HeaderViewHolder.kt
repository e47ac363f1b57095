/*
 * Binds a day header row. It parses the header's string with the yyyy-MM-dd pattern, then shows
 * the localized "today" text when that day is the device's current day. Otherwise it shows the
 * weekday name followed by dd/MM/yyyy.
 */
package com.valnobex.dashboard.fragment.purchase.list.types

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.base.extensions.format
import com.valnobex.base.extensions.toDate
import com.valnobex.dashboard.fragment.purchase.list.PurchaseTransactionHeader

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val headerText: TextView = itemView.findViewById(R.id.header_name)
    /**
     * The "today" text is resolved once, when the holder is created, and is reused on every bind.
     */
    private val today = itemView.context.getString(R.string.purchase_details_today)

    fun bind(purchaseHeader: PurchaseTransactionHeader) {
        val date = purchaseHeader.date.toDate(INPUT_DATE_FORMAT)
        // DateUtils.isToday compares against the current day in the device's default time zone.
        headerText.text = if (DateUtils.isToday(date.time)) today else date.format(OUTPUT_DATE_FORMAT)
    }

    companion object {
        private const val INPUT_DATE_FORMAT = "yyyy-MM-dd"
        private const val OUTPUT_DATE_FORMAT = "EEEE dd/MM/yyyy"
    }
}
