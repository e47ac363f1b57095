/*
 * A list row standing for a page still being loaded. It holds no data, and the adapter shows a
 * progress layout for its view type.
 */
package com.valnobex.offers.offersList.list

import androidx.recyclerview.widget.RecyclerView

import com.valnobex.base.list.ListItem

class OffersLoading : ListItem {

    companion object {
        const val TYPE_OFFERS_LOADING = 4359
    }

    /**
     * The progress layout needs no data, so the holder stays as inflated.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // nothing
    }

    override fun getViewType(): Int = TYPE_OFFERS_LOADING
}
