package com.valnobex.dashboard.fragment.offers.list

import com.valnobex.domain.offers.entity.OffersSearchEntity

class OfferItemParser {

    /**
     * Converts the given [List] of [OffersSearchEntity.OfferItem] into a [List] of [OfferItem].
     */
    fun parse(
        onlineOffers: List<OffersSearchEntity.OfferItem>
    ): List<OfferItem> {

        val offerList: MutableList<OfferItem> = mutableListOf()

        // Empty input returns an empty, mutable list.
        if (onlineOffers.isNotEmpty()) {
            offerList.addAll(OfferContentItem.ofCollection(onlineOffers))
        }

        return offerList
    }

}
