/*
 * Builds offer filter DTOs whose categories all come from one builder, with selection given either
 * by list position or by explicit id; every count field defaults to the category id.
 */
package com.valnobex.mock.offers

import com.valnobex.domain.offers.dto.OfferCategoryDto
import com.valnobex.domain.offers.dto.OffersFilterDto

object OffersFilterMockFactory {

    /**
     * The list index becomes the id, so [true, false] yields category0 selected and category1 not.
     */
    fun createFilter(selection: List<Boolean>) =
        OffersFilterDto(createCategories(*selection.toBooleanArray()))

    /**
     * Each map key becomes a category id and its value the selected flag; categories follow the
     * map's iteration order.
     */
    fun createFilter(categoriesWithSelection: Map<Int, Boolean>) =
        OffersFilterDto(categoriesWithSelection.toList().map { createSingleCategory(it.first, selected = it.second) })

    fun createCategories(vararg selection: Boolean) =
        selection.mapIndexed{ i, query -> createSingleCategory(i, selected = query) }

    fun createSingleCategory(
        id: Int = 1,
        name: String = "category$id",
        brandsCount: Int = id,
        offersCount: Int = id,
        onlineBrandsCount: Int = id,
        offlineBrandsCount: Int = id,
        onlineOffersCount: Int = id,
        offlineOffersCount: Int = id,
        selected: Boolean = false
    ) = OfferCategoryDto(
        id.toLong(),
        name,
        brandsCount,
        offersCount,
        onlineBrandsCount,
        offlineBrandsCount,
        onlineOffersCount,
        offlineOffersCount,
        selected
    )
}
