/*
 * Defines what PaymentModel delegates to. makePayment reports a known failure as a Left of
 * PaymentModel.PaymentErrorType and success as Right(Unit).
 */
package com.valnobex.domain.payment.repository

import arrow.core.Either
import com.valnobex.domain.payment.entity.PaymentEntity
import com.valnobex.domain.payment.model.PaymentModel
import java.math.BigDecimal

interface PaymentRepository {

    suspend fun getPaymentsHistory(): List<PaymentEntity>

    suspend fun getPaymentDetails(paymentId: Long): PaymentEntity

    suspend fun makePayment(billId: Long, amount: BigDecimal): Either<PaymentModel.PaymentErrorType, Unit>
}
