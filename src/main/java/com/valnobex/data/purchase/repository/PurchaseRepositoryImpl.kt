/*
 * Carries out PurchaseRepository by calling PurchaseRestApi and turning each response body into a
 * domain entity with convert or convertMultiple. Only addPromoCode catches errors: it maps known
 * HTTP failures to a typed Left. Every other method lets network and HTTP exceptions reach the
 * caller.
 */
package com.valnobex.data.purchase.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.data.purchase.api.PurchaseRestApi
import com.valnobex.data.purchase.responsebody.PurchaseHintsResponseBody
import com.valnobex.domain.promocodes.model.PromoCodesModel
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseForReceiptEntity
import com.valnobex.domain.purchase.entity.PurchaseHintsEntity
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import com.valnobex.domain.purchase.model.PurchaseTransactionsQueryParams
import com.valnobex.domain.purchase.repository.PurchaseRepository
import com.valnobex.domain.util.PagingEntity
import retrofit2.HttpException

class PurchaseRepositoryImpl(
    private val purchaseRestApi: PurchaseRestApi
) : PurchaseRepository {

    /**
     * The whole list of hint bodies is merged into one PurchaseHintsEntity.
     */
    override suspend fun getPurchaseHint(): PurchaseHintsEntity {
        return PurchaseHintsResponseBody.convertMultiple(purchaseRestApi.getPurchaseHintsSuspend())
    }

    override suspend fun getPurchase(purchaseId: String): PurchaseEntity {
        return purchaseRestApi.getPurchase(purchaseId = purchaseId).convert()
    }

    /**
     * Outcomes: a successful PATCH gives Right(Unit). An HttpException whose status code
     * fromHttpStatusCode recognizes gives Left of that error type. An HttpException whose code
     * maps to null is rethrown. Any other exception is not caught and propagates.
     */
    override suspend fun addPromoCode(code: String): Either<PromoCodesModel.ErrorType, Unit> {
        return try {
            purchaseRestApi.addPromoCode(code)
            // The explicit Either type is needed so that Unit.right() gets
            // PromoCodesModel.ErrorType as its left type.
            val success: Either<PromoCodesModel.ErrorType, Unit> = Unit.right()
            return success
        } catch (e: HttpException) {
            PromoCodesModel.ErrorType.fromHttpStatusCode(e.code())?.left()
                ?: throw e
        }
    }

    override suspend fun getPurchaseByReceiptSuspend(receiptId: String): PurchaseForReceiptEntity{
        return purchaseRestApi.getPurchaseByReceiptIdSuspend(receiptId).convert()
    }

    override suspend fun getPurchaseTransactionsPage(
        page: Int,
        queryParams: PurchaseTransactionsQueryParams
    ): PagingEntity<PurchaseTransactionEntity> {
        // The paging response body converts itself, together with its transaction items, into a
        // PagingEntity.
        return purchaseRestApi.getPurchaseTransactions(page, queryParams).convert()
    }
}
