/*
 * Holds a category's id, name, and brand and offer counts: total, online and offline.
 */
package com.valnobex.domain.offers.entity

data class OfferCategoryEntity(
    val id: Long,
    val name: String,
    val brandsCount: Int,
    val offersCount: Int,
    val onlineBrandsCount: Int,
    val offlineBrandsCount: Int,
    val onlineOffersCount: Int,
    val offlineOffersCount: Int,
)
