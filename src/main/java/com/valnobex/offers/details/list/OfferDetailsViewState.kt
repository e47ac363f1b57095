package com.valnobex.offers.details.list

import com.valnobex.domain.offers.entity.OfferEntity

/**
 * Every state carries the offer; only Online also carries an email.
 */
sealed class OfferDetailsViewState(val offer: OfferEntity) {
    class Online(offer: OfferEntity, val email: String) : OfferDetailsViewState(offer)
    class Offline(offer: OfferEntity) : OfferDetailsViewState(offer)
    class MyOffer(offer: OfferEntity) : OfferDetailsViewState(offer)
}
