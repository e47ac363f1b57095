/*
 * Common contract for the paged offers sources, where each suspending load call returns an
 * OfferResult.
 */
package com.valnobex.offers.offersList.paging

import com.valnobex.domain.offers.entity.OfferResult

interface OffersPagingDataSource {

    suspend fun load(): OfferResult
}
