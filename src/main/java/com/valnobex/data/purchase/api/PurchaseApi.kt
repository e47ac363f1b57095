/*
 * Declares the Retrofit endpoints for purchase data: hint messages, a single purchase, the
 * purchase for a receipt, a filtered and paged list of purchase transactions, and a PATCH that
 * submits a promo code. Each call is a suspend function, so Retrofit runs the request and returns
 * the decoded response body, or throws on failure.
 */
package com.valnobex.data.purchase.api

import com.valnobex.data.base.shared.PagingResponseBody
import com.valnobex.data.purchase.requestbody.PromoCodeRequestBody
import com.valnobex.data.purchase.responsebody.PurchaseForReceiptResponseBody
import com.valnobex.data.purchase.responsebody.PurchaseHintsResponseBody
import com.valnobex.data.purchase.responsebody.PurchaseResponseBody
import com.valnobex.data.purchase.responsebody.PurchaseTransactionResponseBody
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface PurchaseApi {

    @GET("purchase/messages/hints")
    suspend fun getPurchaseHintsSuspend(): List<PurchaseHintsResponseBody>

    @GET("purchase/purchases/{purchaseId}")
    suspend fun getPurchase(@Path("purchaseId") purchaseId: String): PurchaseResponseBody

    @GET("purchase/receipt/{receiptId}")
    suspend fun getPurchaseByReceiptIdSuspend(@Path("receiptId") receiptId: String): PurchaseForReceiptResponseBody

    /**
     * Retrofit leaves out any query parameter whose value is null, so each null filter is not
     * sent. Callers that pass only filters and page get pages of 10, sorted DESC by purchaseDate.
     */
    @GET("purchase/purchases")
    suspend fun getPurchaseTransactionsPage(
        @Query("dateFrom") purchaseDateFrom: String?,
        @Query("dateTo") purchaseDateTo: String?,
        @Query("totalFrom") grossValueFrom: String?,
        @Query("totalTo") grossValueTo: String?,
        @Query(value = "sources", encoded = true) sources: String?,
        @Query("page") page: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("sort") sort: String = "DESC",
        @Query("order") order: String = "purchaseDate",
    ): PagingResponseBody<PurchaseTransactionResponseBody, PurchaseTransactionEntity>

    /**
     * The promo code goes in the PATCH request body, and nothing is read back. Callers learn the
     * outcome only from whether the call returns or throws.
     */
    @PATCH("purchase/bonus/")
    suspend fun addPromoCode(@Body promoCodeRequestBody: PromoCodeRequestBody)
}
