/*
 * Holds an offer's text, rewards and display flags, built from an OfferEntity through fromOffer.
 * The defaults give an empty value with gracePeriod -1 and no type.
 */
package com.valnobex.offers.details

import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.offers.details.children.OfferReward

data class OfferDetailsDescription(
    val name: String = "",
    val description: String = "",
    val gracePeriod: Int = -1,
    val type: OfferDetails.OfferType? = null,
    val basicOfferReward: OfferReward = OfferReward.EMPTY,
    val specialOfferReward: OfferReward = OfferReward.EMPTY,
    val isEmailVisible: Boolean = false,
    val isDedicatedBrand: Boolean = false,
    val isSpecialBrand: Boolean = false
) {
    companion object {
        /**
         * Copies name, description and grace period as they are and gets the category from
         * OfferType.fromOfferDetails. It builds the basic and special rewards separately and shows
         * the email only for online offers. The brand flags come from getType(), so at most one of
         * them is true.
         */
        fun fromOffer(offer: OfferEntity): OfferDetailsDescription {
            return OfferDetailsDescription(
                name = offer.offerDetails.offerName,
                description = offer.offerDetails.description,
                gracePeriod = offer.offerDetails.gracePeriod,
                type = OfferDetails.OfferType.fromOfferDetails(offer.offerDetails),
                basicOfferReward = OfferReward.fromOfferDetails(offer.offerDetails),
                specialOfferReward = OfferReward.fromSpecialOffer(offer.specialOfferDetails),
                isEmailVisible = offer.offerDetails.type == com.valnobex.domain.offers.entity.OfferType.ONLINE,
                isDedicatedBrand = offer.getType() == OfferEntity.Type.DEDICATED_BRAND,
                isSpecialBrand = offer.getType() == OfferEntity.Type.SPECIAL_BRAND
            )
        }
    }
}
