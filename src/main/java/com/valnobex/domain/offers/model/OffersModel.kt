/*
 * Exposes offer operations as suspend functions that forward each call unchanged to the injected
 * OffersRepository, adding only default paging values. Fetching a single offer returns an Either
 * whose left side is the ErrorType declared here, so the repository interface depends back on this
 * class for that type.
 */
package com.valnobex.domain.offers.model

import arrow.core.Either
import com.valnobex.domain.offers.entity.MyOfferSummaryEntity
import com.valnobex.domain.offers.entity.MyOffersLinkEntity
import com.valnobex.domain.offers.entity.MyOffersSummary
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.domain.offers.entity.OffersSearchEntity
import com.valnobex.domain.offers.repository.OffersRepository
import com.valnobex.domain.util.PagingEntity

class OffersModel(
    private val offersRepository: OffersRepository
) {
    /**
     * Has a single value, which is the only left-side result getOffer can return.
     */
    enum class ErrorType {
        OFFER_NOT_EXISTS_OR_NOT_ACTIVE
    }

    suspend fun getMyOffersSummary(): MyOffersSummary = offersRepository.getMyOffersSummary()

    suspend fun getOffer(offerId: Long): Either<ErrorType, OfferEntity> =
        offersRepository.getOffer(offerId)

    suspend fun saveOnlineShoppingClick(offerId: Long) =
        offersRepository.saveOnlineShoppingClick(offerId)

    suspend fun addToMyOffers(offerId: Long) =
        offersRepository.addToMyOffers(offerId)

    suspend fun addToFavourite(offerId: Long) =
        offersRepository.addToFavourite(offerId)

    suspend fun getMyOffersLink(): MyOffersLinkEntity = offersRepository.getMyOffersLink()

    /**
     * Called with no arguments, this requests page 0 with 50 items.
     */
    suspend fun getMyOffersSuspend(
        page: Int = 0,
        pageSize: Int = DEFAULT_PAGE_SIZE
    ): PagingEntity<MyOfferSummaryEntity> =
        offersRepository.getMyOffersSuspend(page, pageSize)

    /**
     * searchText and page have no defaults, and a null type is passed to the repository as it is.
     */
    suspend fun getOffersSuspend(
        searchText: String,
        page: Int,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        type: OfferType? = null
    ): OffersSearchEntity =
        offersRepository.getOffersSuspend(searchText, page, pageSize, type)

    companion object {
        // Shared default for both paged queries when the caller gives no page size.
        const val DEFAULT_PAGE_SIZE = 50
    }
}
