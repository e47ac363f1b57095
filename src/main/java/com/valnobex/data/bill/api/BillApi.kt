/*
 * Retrofit interface for the bill endpoints: add a bill, list all bills, delete one by id. Non-2xx
 * responses throw HttpException.
 */
package com.valnobex.data.bill.api

import com.valnobex.data.bill.requestbody.OldAddBillRequestBody
import com.valnobex.data.bill.responsebody.BillResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BillApi {
    @POST("bill/")
    suspend fun addBill(@Body oldAddBillRequestBody: OldAddBillRequestBody): BillResponseBody

    @GET("bill/")
    suspend fun getBills(): List<BillResponseBody>

    /**
     * The id fills the path segment, URL-encoded by Retrofit.
     */
    @DELETE("bill/{billId}")
    suspend fun removeBill(@Path("billId") billId: String)
}
