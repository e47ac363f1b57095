/*
 * Loads the user's own offers page by page from OffersModel, mapping each returned record to a
 * MyOfferItem and adding it to one growing list. Each load returns one of three things: the whole
 * list so far, an empty result marked as my offers, or OffersResultUnchanged once the last page
 * has been read.
 */
package com.valnobex.offers.offersList.paging

import com.valnobex.domain.offers.entity.MyOffersResult
import com.valnobex.domain.offers.entity.OfferResult
import com.valnobex.domain.offers.entity.OffersEmptyResult
import com.valnobex.domain.offers.entity.OffersResultUnchanged
import com.valnobex.domain.offers.entity.OffersSearchEntity
import com.valnobex.domain.offers.model.OffersModel

class MyOffersPagingDataSource(
    val offersModel: OffersModel
) : OffersPagingDataSource {

    private var currPage = 0
    private var lastPage = 0
    private val myOffers = mutableListOf<OffersSearchEntity.MyOfferItem>()

    override suspend fun load(): OfferResult {
        if (currPage > lastPage) {
            return OffersResultUnchanged
        }
        val response = offersModel.getMyOffersSuspend(page = currPage)
        // The next page follows the page number the reply reports, not the local counter. Together
        // with lastPage from the reply, this means the stop point tracks the responses.
        currPage = response.page + 1
        lastPage = response.lastPage()
        myOffers.addAll(
            response.collection.map { it.toMyOfferItem() }
        )
        return ifEmpty()
    }

    private fun ifEmpty() =
        if (myOffers.isEmpty()) OffersEmptyResult(isMyOffers = true) else MyOffersResult(myOffers)
}
