/*
 * Carries one integer count of my offers, compared by value.
 */
package com.valnobex.domain.offers.entity

data class MyOffersSummary(
    val myOffersCount: Int,
)
