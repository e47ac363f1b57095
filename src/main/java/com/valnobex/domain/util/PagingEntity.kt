/*
 * Holds one page of results together with totals and a last-page check.
 */
package com.valnobex.domain.util

data class PagingEntity<T>(
    val count: Int,
    val page: Int,
    val pageCount: Int,
    val collection: List<T>
) {
    companion object {
        const val FIRST_PAGE = 0
        const val PAGE_SIZE = 10
    }

    /**
     * Pages are zero-based, so pageCount 3 gives last page 2, while pageCount 0 maps to 0 so an
     * empty result counts as its own last page.
     */
    fun lastPage(): Int = if (pageCount == 0) 0 else pageCount - 1

    fun isLastPage(): Boolean = page == lastPage()
}
