/*
 * Holds search text and category ids as a Serializable value, with an empty form and a check for
 * it.
 */
package com.valnobex.domain.offers.dto

import java.io.Serializable

data class OffersQueryParamsDto(
    val searchText: String,
    val categoriesIds: List<Long>
) : Serializable {
    companion object {
        fun empty(): OffersQueryParamsDto = OffersQueryParamsDto("", emptyList())
    }

    /**
     * This is true only when both are empty, so a blank " " search still counts as non-empty.
     */
    fun isEmpty(): Boolean = searchText.isEmpty() && categoriesIds.isEmpty()
}
