/*
 * Adapts a searched-offer entity to a list row of type OfferItem.CONTENT_TYPE, bound through
 * OfferContentViewHolder; binding into any other holder does nothing. ofCollection wraps each
 * entity in order and returns an empty list for empty input.
 */
package com.valnobex.dashboard.fragment.offers.list

import androidx.recyclerview.widget.RecyclerView
import com.valnobex.domain.offers.entity.OffersSearchEntity

/**
 * Used for binding [OffersSearchEntity.OfferItem].
 */
data class OfferContentItem(
    val searchedOffer: OffersSearchEntity.OfferItem
) : OfferItem {

    override fun getViewType() = OfferItem.CONTENT_TYPE

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is OfferContentViewHolder) {
            viewHolder.bind(searchedOffer)
        }
    }

    companion object {

        fun ofCollection(
            offersSummaryBrands: List<OffersSearchEntity.OfferItem>
        ): List<OfferContentItem> = offersSummaryBrands.map { searchedOffer ->
            OfferContentItem(searchedOffer)
        }
    }

}
