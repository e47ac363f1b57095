/*
 * Retrofit endpoints for receipts: create one from photo data, upload an image to a caller-given
 * URL, confirm a receipt and fetch its details; relative paths resolve against the base URL of the
 * Retrofit instance that builds this interface.
 */
package com.valnobex.data.receipt.api

import com.valnobex.data.receipt.requestbody.ReceiptPhotosRequestBody
import com.valnobex.data.receipt.responsebody.ReceiptPhotosResponseBody
import com.valnobex.data.receipt.responsebody.ReceiptResponseBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface ReceiptApi {

    @GET("receipt/{receiptId}")
    suspend fun getReceiptDetails(
        @Path("receiptId") receiptId: String
    ): ReceiptResponseBody


    @POST("receipt/")
    suspend fun addReceipt(
        @Body receiptPhotosRequestBody: ReceiptPhotosRequestBody
    ): ReceiptPhotosResponseBody

    @PUT
    suspend fun uploadReceiptImage(
        @Url url: String,
        @Header("Content-Type") contentType: String = "image/jpeg",
        @Body body: RequestBody
    )

    @POST("receipt/{receiptId}")
    suspend fun confirmReceipt(@Path("receiptId") receiptId: String)


    @GET("receipt/{receiptId}")
    suspend fun getReceipt(@Path("receiptId") receiptId: String): ReceiptResponseBody
}
