/*
 * Loads the full offers listing page by page for a fixed search text and offer type, collecting
 * all offers in one growing list. Each load call asks OffersModel for the next page and updates
 * the page bounds from the reply's page count. It then returns the whole list so far, or an empty
 * result if no offers were found. Once past the last page it returns OffersResultUnchanged without
 * making a request.
 */
package com.valnobex.offers.offersList.paging

import com.valnobex.domain.offers.entity.AllOffersResult
import com.valnobex.domain.offers.entity.OfferResult
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.domain.offers.entity.OffersEmptyResult
import com.valnobex.domain.offers.entity.OffersResultUnchanged
import com.valnobex.domain.offers.entity.OffersSearchEntity
import com.valnobex.domain.offers.model.OffersModel

class AllOffersPagingDataSource(
    val offersModel: OffersModel,
    val searchText: String = "",
    val offerType: OfferType = OfferType.ONLINE
) : OffersPagingDataSource {

    private var currPage = 0
    /**
     * Both counters start at zero, so the first load always requests page 0.
     */
    private var lastPage = 0
    private val offers = mutableListOf<OffersSearchEntity.OfferItem>()

    override suspend fun load(): OfferResult {
        if (currPage > lastPage) {
            return OffersResultUnchanged
        }
        val result = offersModel.getOffersSuspend(
            searchText = searchText,
            page = currPage,
            type = offerType
        )
        // With totalPages 3, lastPage becomes 2, so pages 0, 1 and 2 are fetched and the fourth
        // call returns unchanged. With totalPages 0, lastPage becomes -1 and no later call fetches
        // again.
        lastPage = result.totalPages - 1
        currPage++
        offers.addAll(result.offers)
        // The result holds every offer loaded so far, not just this page's, and is empty only if
        // no page had any offers.
        return ifEmpty()
    }

    private fun ifEmpty() =
        if (offers.isEmpty()) OffersEmptyResult(isMyOffers = false) else AllOffersResult(offers)
}
