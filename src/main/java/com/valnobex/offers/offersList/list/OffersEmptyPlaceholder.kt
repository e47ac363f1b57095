/*
 * A list row shown instead of offers that carries only a message, and whose view type makes
 * OffersListAdapter build an EmptyOffersPlaceholderViewHolder for it.
 */
package com.valnobex.offers.offersList.list

import androidx.recyclerview.widget.RecyclerView

import com.valnobex.base.list.ListItem

class OffersEmptyPlaceholder(
    val message: String
) : ListItem {

    companion object {
        const val TYPE_PLACEHOLDER = 7891
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is skipped without error, so a mismatched view type leaves the row
        // unbound.
        if (viewHolder is EmptyOffersPlaceholderViewHolder) {
            viewHolder.bind(this)
        }
    }

    override fun getViewType(): Int = TYPE_PLACEHOLDER
}
