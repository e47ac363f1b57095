/*
 * Adapts the payment REST API to the domain PaymentRepository. History and detail calls convert
 * each response body into a PaymentEntity, and their errors propagate unchanged. makePayment sends
 * the amount for a bill and returns Right on success, turning only recognised HTTP error codes
 * into a Left.
 */
package com.valnobex.data.payment.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.data.payment.api.PaymentRestApi
import com.valnobex.data.payment.requestbody.MakePaymentRequestBody
import com.valnobex.domain.payment.entity.PaymentEntity
import com.valnobex.domain.payment.model.PaymentModel.PaymentErrorType
import com.valnobex.domain.payment.repository.PaymentRepository
import java.math.BigDecimal
import retrofit2.HttpException

class PaymentRepositoryImpl(
    private val paymentRestApi: PaymentRestApi
) : PaymentRepository {

    override suspend fun getPaymentsHistory(): List<PaymentEntity> {
        return paymentRestApi.getPaymentsHistory().map { it.convert() }
    }

    override suspend fun getPaymentDetails(paymentId: Long): PaymentEntity {
        val paymentResponseBody = paymentRestApi.getPaymentDetails(paymentId)
        return paymentResponseBody.convert()
    }

    override suspend fun makePayment(
        billId: Long,
        amount: BigDecimal
    ): Either<PaymentErrorType, Unit> {
        val request = MakePaymentRequestBody(amount = amount)
        return try {
            paymentRestApi.makePayment(billId, request)
            Unit.right()
        } catch (error: HttpException) {
            // Unmapped status codes rethrow the original HttpException, so only known failures
            // become a Left.
            PaymentErrorType.fromHttpException(error)?.left() ?: throw error
        }
    }
}

fun PaymentErrorType.Companion.fromHttpException(exception: HttpException): PaymentErrorType? =
    when (exception.code()) {
        // A 409 Conflict response is read as insufficient funds; every other code yields null.
        409 -> PaymentErrorType.NOT_ENOUGH_FUNDS
        else -> null
    }
