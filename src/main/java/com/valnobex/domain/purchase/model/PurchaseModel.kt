/*
 * Fetches purchase data through PurchaseRepository and adds logic in two places. Transaction
 * paging pulls consecutive repository pages, keeps only the transactions that
 * PurchaseTransactionEntity accepts for the requested statuses, and merges them into one page.
 * Receipt processing is awaited by polling the repository until the purchase leaves the UNKNOWN
 * status or a timeout passes. The remaining calls hand straight through to the repository.
 */
package com.valnobex.domain.purchase.model

import arrow.core.Either
import com.valnobex.domain.base.TimedOut
import com.valnobex.domain.promocodes.model.PromoCodesModel
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseForReceiptEntity
import com.valnobex.domain.purchase.entity.PurchaseHintsEntity
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import com.valnobex.domain.purchase.repository.PurchaseRepository
import com.valnobex.domain.util.PagingEntity
import com.valnobex.domain.util.RepeatUntilParameters
import com.valnobex.domain.util.repeatUntil
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PurchaseModel(
    private val purchaseRepository: PurchaseRepository,
) {
    suspend fun getPurchaseTransactionPage(page: Int, queryParams: PurchaseTransactionsQueryParams): PagingEntity<PurchaseTransactionEntity> {
        // The empty starting page is replaced on the first pass, and from then on count sums only
        // the valid items kept, not the repository's own totals.
        var returnedPage = PagingEntity<PurchaseTransactionEntity>(count = 0, page = page, pageCount = -1, collection = emptyList())
        var nextPageNumber = page
        // Keep loading pages until at least 10 valid transactions are collected or the last page is reached
        while (!returnedPage.isLastPage() && returnedPage.collection.size < 10) {
            val nextPage = purchaseRepository.getPurchaseTransactionsPage(nextPageNumber, queryParams)
            val currentValidCollection = nextPage.collection.filter { purchaseTransaction ->
                PurchaseTransactionEntity.isValidPurchaseTransaction(purchaseTransaction, queryParams.statuses)
            }
            // Example: if the requested page 3 yields 4 valid items and page 4 yields 7, the
            // result holds 11 items with count 11 and page 4, so the collection can exceed 10.
            returnedPage = PagingEntity(
                pageCount = nextPage.pageCount,
                count = returnedPage.count + currentValidCollection.size,
                page = nextPage.page,
                collection = returnedPage.collection + currentValidCollection,
            )
            // The next request follows this local counter, not nextPage.page.
            nextPageNumber++
        }
        return returnedPage
    }

    suspend fun getPurchaseHints(): PurchaseHintsEntity {
        return purchaseRepository.getPurchaseHint()
    }

    suspend fun getPurchaseSuspend(purchaseId: String) : PurchaseEntity {
        return purchaseRepository.getPurchase(purchaseId)
    }

    suspend fun addPromoCode(code: String): Either<PromoCodesModel.ErrorType, Unit> {
        return purchaseRepository.addPromoCode(code)
    }

    suspend fun waitingForPurchaseProcessedSuspend(receiptId: String): Either<TimedOut, PurchaseForReceiptEntity> {
        return repeatUntil(
            repeatUntilParameters = RepeatUntilParameters(
                takeUntil = { purchase -> purchase.status != PurchaseEntity.Status.UNKNOWN },
                timeout = WAIT_FOR_PURCHASE_PROCESSED_TIMEOUT_IN_SECONDS.toDuration(DurationUnit.SECONDS),
                repeatDelay = 500L.toDuration(DurationUnit.MILLISECONDS),
            )
        ) {
            purchaseRepository.getPurchaseByReceiptSuspend(receiptId)
        }
    }

    companion object {
        const val WAIT_FOR_PURCHASE_PROCESSED_TIMEOUT_IN_SECONDS = 30L
    }
}
