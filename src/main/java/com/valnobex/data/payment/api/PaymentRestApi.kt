/*
 * Wraps PaymentApi so callers make payment calls without handling Retrofit; each method forwards
 * its arguments unchanged and returns or rethrows whatever the service call gives.
 */
package com.valnobex.data.payment.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.payment.requestbody.MakePaymentRequestBody
import com.valnobex.data.payment.responsebody.PaymentResponseBody

class PaymentRestApi(
    private val networkRepository: NetworkRepository,
) {
    /**
     * Created on first use, so the repository's Retrofit instance is read only then and not at
     * construction.
     */
    private val paymentApi: PaymentApi by lazy {
        networkRepository.retrofit.create(PaymentApi::class.java)
    }

    suspend fun getPaymentsHistory(): List<PaymentResponseBody> {
        return paymentApi.getPaymentsHistory()
    }

    suspend fun getPaymentDetails(paymentId: Long): PaymentResponseBody {
        return paymentApi.getPaymentDetails(paymentId)
    }

    suspend fun makePayment(billId: Long, makePaymentRequestBody: MakePaymentRequestBody) {
        return paymentApi.makePayment(billId, makePaymentRequestBody)
    }
}
