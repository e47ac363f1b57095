/*
 * Gives the rest of the data layer plain suspend calls to the offers endpoints. Each call forwards
 * its arguments by name to the OffersApi that Retrofit builds from the NetworkRepository passed
 * in. The API object is created once, on first use, and reused after that.
 */
package com.valnobex.data.offers.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.offers.requestbody.OnlineShoppingClickRequestBody

class OffersRestApi(
    private val networkRepository: NetworkRepository,
) {
    /**
     * Because this is lazy, networkRepository.retrofit is read only when the first call runs, and
     * later calls reuse the same proxy.
     */
    private val offersApi: OffersApi by lazy {
        networkRepository.retrofit.create(OffersApi::class.java)
    }

    suspend fun getMyOffersSummary(customerId: String) =
        offersApi.getMyOffersSummary(customerId = customerId)

    suspend fun getOffer(offerId: Long) = offersApi.getOffer(offerId = offerId)

    suspend fun saveOnlineShoppingClickSuspend(
        offerId: Long,
        onlineShoppingClickRequestBody: OnlineShoppingClickRequestBody,
    ) = offersApi.saveOnlineShoppingClickSuspend(
        offerId = offerId,
        onlineShoppingClickRequestBody = onlineShoppingClickRequestBody,
    )

    suspend fun addToMyOffers(
        offerId: Long,
        customerId: String,
    ) = offersApi.addToMyOffers(offerId = offerId, customerId = customerId)

    /**
     * Takes offerId first but passes both values by name, so the interface still gets them in its
     * customer-first order.
     */
    suspend fun addToFavourite(
        offerId: Long,
        customerId: String,
    ) = offersApi.addToFavourite(customerId = customerId, offerId = offerId)

    suspend fun getMyOffersLink() = offersApi.getMyOffersLink()

    suspend fun getMyOffersSuspend(
        customerId: String,
        page: Int,
        pageSize: Int,
    ) = offersApi.getMyOffersSuspend(
        customerId = customerId,
        page = page,
        pageSize = pageSize,

    )

    /**
     * Exposes only the search text, paging and type filter. dateFrom, dateTo and categoryIds are
     * always passed as null, so those filters never appear in the query string.
     */
    suspend fun getOffersSuspend(
        searchText: String,
        page: Int,
        pageSize: Int,
        type: String?,
    ) = offersApi.getOffersSuspend(
        searchText = searchText,
        page = page,
        pageSize = pageSize,
        type = type,
        dateFrom = null,
        dateTo = null,
        categoryIds = null
    )

}
