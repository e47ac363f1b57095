/*
 * Implements the offers repository on top of a REST API and turns each response into a domain
 * entity with convert(). Calls made for the current user read its id from shared preferences on
 * every call. Only getOffer turns an HTTP failure into an Either value. Every other method lets
 * exceptions reach the caller.
 */
package com.valnobex.data.offers.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.data.offers.api.OffersRestApi
import com.valnobex.data.offers.requestbody.OnlineShoppingClickRequestBody
import com.valnobex.domain.offers.entity.MyOfferSummaryEntity
import com.valnobex.domain.offers.entity.MyOffersLinkEntity
import com.valnobex.domain.offers.entity.MyOffersSummary
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.domain.offers.entity.OffersSearchEntity
import com.valnobex.domain.offers.model.OffersModel.ErrorType
import com.valnobex.domain.offers.repository.OffersRepository
import com.valnobex.domain.util.PagingEntity
import retrofit2.HttpException

class OffersRepositoryImpl(
    private val offersRestApi: OffersRestApi,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : OffersRepository {

    override suspend fun getMyOffersSummary(): MyOffersSummary =
        offersRestApi.getMyOffersSummary(sharedPreferencesUtils.getUserId()).convert()

    /**
     * Returns Right with the converted offer. An HttpException whose status maps to an error type
     * becomes Left: for example, a 404 gives Left(OFFER_NOT_EXISTS_OR_NOT_ACTIVE). A status such
     * as 500 maps to null, so the original exception is rethrown. Exceptions that are not
     * HttpException are not caught.
     */
    override suspend fun getOffer(offerId: Long): Either<ErrorType, OfferEntity> {
        return try {
            offersRestApi.getOffer(offerId).convert().right()
        } catch (e: HttpException) {
            val errorType = mapErrorCodeToErrorType(e.code())
            if (errorType != null) {
                errorType.left()
            } else {
                throw e
            }
        }
    }

    override suspend fun saveOnlineShoppingClick(offerId: Long) {
        offersRestApi.saveOnlineShoppingClickSuspend(offerId, OnlineShoppingClickRequestBody())
    }

    override suspend fun addToMyOffers(offerId: Long) {
        offersRestApi.addToMyOffers(offerId, sharedPreferencesUtils.getUserId())
    }

    override suspend fun addToFavourite(offerId: Long) {
        offersRestApi.addToFavourite(offerId, sharedPreferencesUtils.getUserId())
    }

    override suspend fun getMyOffersLink(): MyOffersLinkEntity =
        offersRestApi.getMyOffersLink().convert()

    override suspend fun getMyOffersSuspend(
        page: Int,
        pageSize: Int
    ): PagingEntity<MyOfferSummaryEntity> =
        offersRestApi.getMyOffersSuspend(sharedPreferencesUtils.getUserId(), page, pageSize).let {
            // Copies the paging counters straight from the response and converts each item. An
            // empty collection gives an empty list with the same counters.
            PagingEntity(
                it.count,
                it.page,
                it.pageCount,
                it.collection.map { it.convert() }
            )
        }

    /**
     * A null type is sent as null. Otherwise the type's toString() is lowercased before it is
     * sent.
     */
    override suspend fun getOffersSuspend(
        searchText: String,
        page: Int,
        pageSize: Int,
        type: OfferType?
    ): OffersSearchEntity =
        offersRestApi.getOffersSuspend(searchText, page, pageSize, type?.toString()?.lowercase()).convert()

    companion object {
        // Returns null when a status has no matching error type, and getOffer then rethrows. Only
        // 404 is mapped.
        fun mapErrorCodeToErrorType(code: Int): ErrorType? =
            when (code) {
                404 -> ErrorType.OFFER_NOT_EXISTS_OR_NOT_ACTIVE
                else -> null
            }

    }

}
