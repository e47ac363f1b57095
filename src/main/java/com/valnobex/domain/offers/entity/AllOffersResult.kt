/*
 * Wraps a list of offer items as one kind of OfferResult.
 */
package com.valnobex.domain.offers.entity

class AllOffersResult(
    val offers: List<OffersSearchEntity.OfferItem>
) : OfferResult
