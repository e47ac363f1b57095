/*
 * Declares suspending purchase operations: fetching one purchase, hints, a purchase by receipt id
 * and pages of transactions filtered by PurchaseTransactionsQueryParams, plus adding a promo code.
 */
package com.valnobex.domain.purchase.repository

import arrow.core.Either
import com.valnobex.domain.promocodes.model.PromoCodesModel
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseForReceiptEntity
import com.valnobex.domain.purchase.entity.PurchaseHintsEntity
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import com.valnobex.domain.purchase.model.PurchaseTransactionsQueryParams
import com.valnobex.domain.util.PagingEntity

interface PurchaseRepository {
    suspend fun getPurchase(purchaseId: String): PurchaseEntity
    /**
     * A PromoCodesModel.ErrorType on the left reports failure, and Unit on the right reports
     * success.
     */
    suspend fun addPromoCode(code: String): Either<PromoCodesModel.ErrorType, Unit>
    suspend fun getPurchaseHint(): PurchaseHintsEntity
    /**
     * The result is nullable, so callers must handle null.
     */
    suspend fun getPurchaseByReceiptSuspend(receiptId: String): PurchaseForReceiptEntity?
    suspend fun getPurchaseTransactionsPage(page: Int, queryParams: PurchaseTransactionsQueryParams): PagingEntity<PurchaseTransactionEntity>
}
