/*
 * Wraps a list of OffersSearchEntity.MyOfferItem values as an OfferResult.
 */
package com.valnobex.domain.offers.entity

class MyOffersResult(val offers: List<OffersSearchEntity.MyOfferItem>) :
    OfferResult
