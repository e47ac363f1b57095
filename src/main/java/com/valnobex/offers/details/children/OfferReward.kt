/*
 * Holds the logo, merchant name and profit shown for an offer reward, built from either a detailed
 * offer or a special offer entity. A missing brand name becomes an empty string. A null special
 * offer produces the same field values as EMPTY, with zero profit.
 */
package com.valnobex.offers.details.children

import com.valnobex.domain.offers.entity.OfferEntity
import java.math.BigDecimal

data class OfferReward(val logoUrl: String, val merchantName: String, val profit: BigDecimal) {
    companion object {
        val EMPTY = OfferReward("", "", BigDecimal.ZERO)

        fun fromOfferDetails(offerDetails: OfferEntity.OfferDetails): OfferReward =
            OfferReward(offerDetails.logoUrl, offerDetails.brandName ?: "", offerDetails.customerPercentageProfit)

        fun fromSpecialOffer(specialOffer: OfferEntity.SpecialOffer?): OfferReward =
            OfferReward(
                specialOffer?.logoUrl ?: "",
                specialOffer?.brandName ?: "",
                specialOffer?.customerPercentageProfit ?: BigDecimal.ZERO
            )
    }
}
