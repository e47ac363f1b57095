/*
 * Wraps the payment repository for callers. History is fetched, sorted newest first by
 * createdDateFormat, then grouped by createdDay. Details and payment calls pass straight through,
 * and canPay is a pure check on a balance and a bill.
 */
package com.valnobex.domain.payment.model

import arrow.core.Either
import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.domain.payment.entity.PaymentEntity
import com.valnobex.domain.payment.repository.PaymentRepository
import java.math.BigDecimal

class PaymentModel(
    private val paymentRepository: PaymentRepository
) {
    suspend fun getPaymentHistoryGroupByDate(): Map<String, List<PaymentEntity>> {
        // Sorting before groupBy matters because groupBy keeps encounter order, both inside each
        // list and for the map's keys, so groups and entries come out newest first.
        val payments = paymentRepository.getPaymentsHistory()
            .sortedByDescending(PaymentEntity::createdDateFormat)

        return payments.groupBy(PaymentEntity::createdDay)
    }

    suspend fun getPaymentDetails(paymentId: Long): PaymentEntity {
        return paymentRepository.getPaymentDetails(paymentId)
    }

    suspend fun makePayment(billId: Long, amount: BigDecimal): Either<PaymentErrorType, Unit> {
        return paymentRepository.makePayment(billId, amount)
    }

    enum class PaymentErrorType {
        NOT_ENOUGH_FUNDS;

        companion object
    }

    companion object {
        /**
         * Both conditions must hold: a bill whose status is not ACCEPTED gives false at any
         * balance. The balance is compared only to the minimum, never to the bill's amount.
         */
        fun canPay(availableMoney: BigDecimal, bill: BillEntity): Boolean {
            return availableMoney >= MINIMAL_PAYMENT_AMOUNT &&
                    bill.status == BillEntity.Status.ACCEPTED
        }

        val MINIMAL_PAYMENT_AMOUNT = PaymentEntity.MINIMUM_AMOUNT
    }
}
