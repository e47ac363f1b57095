package com.valnobex.data.base.shared

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.util.PagingEntity

/**
 * One page of a paged list as the API sends it; the page data pass through and each item is converted.
 */
data class PagingResponseBody<B : Convertible<E>, E>(
    @SerializedName("count") val count: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("pageCount") val pageCount: Int,
    @SerializedName("collection") val collection: List<B>
) : Convertible<PagingEntity<E>> {

    /**
     * Every item is converted right away. An empty collection gives an empty list, with the count
     * and page numbers unchanged.
     */
    override fun convert(): PagingEntity<E> = PagingEntity(
        count = count,
        page = page,
        pageCount = pageCount,
        collection = collection.map { it.convert() }
    )
}
