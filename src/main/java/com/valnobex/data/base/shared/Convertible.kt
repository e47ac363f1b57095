package com.valnobex.data.base.shared

/**
 * A response body that maps itself to its domain entity.
 */
interface Convertible<T> {
    /**
     * PagingResponseBody calls this on every item of a page.
     */
    fun convert(): T
}
