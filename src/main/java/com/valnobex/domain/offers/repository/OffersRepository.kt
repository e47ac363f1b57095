/*
 * Declares the data operations OffersModel delegates to, all suspend functions that must run in a
 * coroutine. The three write calls return Unit, so they report no result to the caller.
 */
package com.valnobex.domain.offers.repository

import arrow.core.Either
import com.valnobex.domain.offers.entity.MyOfferSummaryEntity
import com.valnobex.domain.offers.entity.MyOffersLinkEntity
import com.valnobex.domain.offers.entity.MyOffersSummary
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.domain.offers.entity.OffersSearchEntity
import com.valnobex.domain.offers.model.OffersModel
import com.valnobex.domain.util.PagingEntity

interface OffersRepository {
    suspend fun getMyOffersSummary(): MyOffersSummary

    /**
     * The only method that signals failure as a value; its Left reuses OffersModel.ErrorType.
     */
    suspend fun getOffer(offerId: Long): Either<OffersModel.ErrorType, OfferEntity>

    suspend fun saveOnlineShoppingClick(offerId: Long)

    suspend fun addToMyOffers(offerId: Long)

    suspend fun addToFavourite(offerId: Long)

    suspend fun getMyOffersLink(): MyOffersLinkEntity

    /**
     * No defaults here, so OffersModel supplies page 0 and its page size.
     */
    suspend fun getMyOffersSuspend(page: Int, pageSize: Int): PagingEntity<MyOfferSummaryEntity>

    suspend fun getOffersSuspend(
        searchText: String,
        page: Int,
        pageSize: Int,
        type: OfferType?
    ): OffersSearchEntity
}
