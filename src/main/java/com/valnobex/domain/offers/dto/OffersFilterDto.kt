/*
 * Holds a list of category DTOs, and empty() gives one with none.
 */
package com.valnobex.domain.offers.dto

data class OffersFilterDto(
    val categories: List<OfferCategoryDto>
) {
    companion object {
        fun empty(): OffersFilterDto = OffersFilterDto(emptyList())
    }
}
