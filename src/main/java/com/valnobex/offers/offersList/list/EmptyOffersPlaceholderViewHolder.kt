/*
 * Holds the message view of an empty-offers row, looked up once per holder, and sets its text from
 * an OffersEmptyPlaceholder when bound.
 */
package com.valnobex.offers.offersList.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnobex.R

class EmptyOffersPlaceholderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val messageTextView: TextView = itemView.findViewById(R.id.message_text_view)

    fun bind(placeholder: OffersEmptyPlaceholder) {
        messageTextView.text = placeholder.message
    }
}
