/*
 * Declares the bill payment endpoints as Retrofit suspend calls: list past payments, fetch one
 * payment by id, and post a payment for a bill.
 */
package com.valnobex.data.payment.api

import com.valnobex.data.payment.requestbody.MakePaymentRequestBody
import com.valnobex.data.payment.responsebody.PaymentResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {
    @GET("bill/payments")
    suspend fun getPaymentsHistory(): List<PaymentResponseBody>

    @GET("bill/payments/{paymentId}")
    suspend fun getPaymentDetails(@Path("paymentId") paymentId: Long): PaymentResponseBody

    /**
     * Returns Unit, so Retrofit discards any response body; only success or an HTTP error reaches
     * the caller.
     */
    @POST("bill/{billid}/payment")
    suspend fun makePayment(
        @Path("billid") billId: Long,
        @Body makePaymentRequestBody: MakePaymentRequestBody,
    )
}
