/*
 * Maps a domain offer's type and myOffer flag to a UI offer category.
 */
package com.valnobex.offers.details

import com.valnobex.domain.offers.entity.OfferEntity

object OfferDetails {

    enum class OfferType {
        ONLINE, OFFLINE, MY_OFFER;

        companion object {
            fun fromOfferDetails(offerDetails: OfferEntity.OfferDetails): OfferType? {
                // Order matters: ONLINE wins whatever myOffer is, and only non-ONLINE offers with
                // myOffer set become MY_OFFER. Every other offer yields null.
                return when {
                    offerDetails.type == com.valnobex.domain.offers.entity.OfferType.ONLINE -> ONLINE
                    offerDetails.type == com.valnobex.domain.offers.entity.OfferType.OFFLINE && !offerDetails.myOffer -> OFFLINE
                    offerDetails.myOffer -> MY_OFFER
                    else -> null
                }
            }
        }

    }
}
