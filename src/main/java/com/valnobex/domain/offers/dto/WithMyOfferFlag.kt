/*
 * Pairs a BrandOffersEntity with an isInMyOffer boolean as one immutable value.
 */
package com.valnobex.domain.offers.dto

import com.valnobex.domain.offers.entity.BrandOffersEntity

data class WithMyOfferFlag(
    val brandOffers: BrandOffersEntity,
    val isInMyOffer: Boolean
)
