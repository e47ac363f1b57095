/*
 * Carries one offer category's brand and offer counts, each split into online and offline, and
 * adds a selected flag for the caller. It converts both ways with OfferCategoryEntity.
 */
package com.valnobex.domain.offers.dto

import com.valnobex.domain.offers.entity.OfferCategoryEntity

data class OfferCategoryDto(
    val id: Long,
    val name: String,
    val brandsCount: Int,
    val offersCount: Int,
    val onlineBrandsCount: Int,
    val offlineBrandsCount: Int,
    val onlineOffersCount: Int,
    val offlineOffersCount: Int,
    val selected: Boolean,
) {
    /**
     * No selected value is passed to the entity, so selection is lost on this conversion.
     */
    fun convert(): OfferCategoryEntity = OfferCategoryEntity(
        id,
        name,
        brandsCount,
        offersCount,
        onlineBrandsCount,
        offlineBrandsCount,
        onlineOffersCount,
        offlineOffersCount
    )

    companion object {
        // This is a placeholder with id -1, an empty name, zero counts and unselected, so it
        // cannot be mistaken for a real category id.
        fun empty(): OfferCategoryDto = OfferCategoryDto(
            id = -1,
            name = "",
            brandsCount = 0,
            offersCount = 0,
            onlineBrandsCount = 0,
            offlineBrandsCount = 0,
            onlineOffersCount = 0,
            offlineOffersCount = 0,
            selected = false,
        )

        // Every DTO built from an entity starts unselected, whatever was selected before.
        fun of(input: OfferCategoryEntity): OfferCategoryDto = OfferCategoryDto(
            input.id,
            input.name,
            input.brandsCount,
            input.offersCount,
            input.onlineBrandsCount,
            input.offlineBrandsCount,
            input.onlineOffersCount,
            input.offlineOffersCount,
            false,
        )
    }
}
