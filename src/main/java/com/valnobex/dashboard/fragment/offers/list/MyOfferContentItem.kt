/*
 * Adapts a saved-offer entity to a list row. It shares OfferItem.CONTENT_TYPE with
 * OfferContentItem, so both kinds bind through OfferContentViewHolder, and any other holder type
 * is ignored. ofCollection maps entities one-to-one, keeping their order.
 */
package com.valnobex.dashboard.fragment.offers.list

import androidx.recyclerview.widget.RecyclerView
import com.valnobex.domain.offers.entity.OffersSearchEntity

/**
 * Used for binding [OffersSearchEntity.MyOfferItem].
 */
data class MyOfferContentItem(
    val myOffer: OffersSearchEntity.MyOfferItem
) : OfferItem {

    override fun getViewType() = OfferItem.CONTENT_TYPE

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is OfferContentViewHolder) {
            viewHolder.bind(myOffer)
        }
    }

    companion object {

        fun ofCollection(
            myOffers: List<OffersSearchEntity.MyOfferItem>
        ): List<MyOfferContentItem> = myOffers.map { myOffer ->
            MyOfferContentItem(myOffer)
        }
    }
}
