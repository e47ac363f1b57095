/*
 * Offer result signalling no offers, carrying an isMyOffers flag.
 */
package com.valnobex.domain.offers.entity

class OffersEmptyResult(val isMyOffers: Boolean) : OfferResult
