/*
 * Sealed set of offer-details events: saved offer with its link, redirect, or web URL to open.
 */
package com.valnobex.offers.details

import com.valnobex.domain.offers.entity.MyOffersLinkEntity

sealed class Event {
    data class OfferSaved(val myOffersLink: MyOffersLinkEntity) : Event()
    object OfferRedirect : Event()
    data class OpenWebOffer(val websiteUrl: String) : Event()
}
