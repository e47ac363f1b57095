/*
 * Turns domain arguments into PurchaseApi calls. It converts plain values into the request shapes,
 * such as wrapping a promo code in its request body and changing transaction filters into query
 * strings. It returns the raw response bodies without converting them.
 */
package com.valnobex.data.purchase.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.base.utils.endOfDay
import com.valnobex.data.base.utils.format
import com.valnobex.data.base.utils.startOfDay
import com.valnobex.data.purchase.requestbody.PromoCodeRequestBody
import com.valnobex.domain.purchase.entity.parse
import com.valnobex.domain.purchase.model.PurchaseTransactionsQueryParams

class PurchaseRestApi(
    private val networkRepository: NetworkRepository
) {

    /**
     * The Retrofit proxy is built on first use, from the Retrofit instance held by
     * networkRepository, and reused after that.
     */
    private val purchaseApi: PurchaseApi by lazy {
        networkRepository.retrofit.create(PurchaseApi::class.java)
    }

    suspend fun getPurchaseHintsSuspend() =
        purchaseApi.getPurchaseHintsSuspend()

    suspend fun getPurchase(purchaseId: String) =
        purchaseApi.getPurchase(purchaseId = purchaseId)

    suspend fun addPromoCode(code: String) {
        val promoCodeRequestBody = PromoCodeRequestBody(
            code
        )
        purchaseApi.addPromoCode(promoCodeRequestBody)
    }

    suspend fun getPurchaseByReceiptIdSuspend(receiptId: String) =
        purchaseApi.getPurchaseByReceiptIdSuspend(receiptId)

    /**
     * A missing date or amount stays null, so that filter is dropped from the query. Dates go
     * through startOfDay and endOfDay before format. Sources always go through parse. Only page is
     * passed, so page size, sort and order keep their PurchaseApi defaults.
     */
    suspend fun getPurchaseTransactions(
        page: Int,
        queryParams: PurchaseTransactionsQueryParams
    ) = purchaseApi.getPurchaseTransactionsPage(
        purchaseDateFrom = queryParams.purchaseDateFrom?.startOfDay()?.format(),
        purchaseDateTo = queryParams.purchaseDateTo?.endOfDay()?.format(),
        grossValueFrom = queryParams.grossValueFrom?.toString(),
        grossValueTo = queryParams.grossValueTo?.toString(),
        sources = queryParams.sources.parse(),
        page = page
    )
}
