/*
 * Holds the text and flags a payment details screen shows, with empty or zero defaults for use
 * before data arrives. fromPaymentEntity fills them from a PaymentEntity, formatting dates with
 * toDayFormat and taking the status text and color from PaymentUtil.
 */
package com.valnobex.payment.details

import com.valnobex.base.extensions.toDayFormat
import com.valnobex.domain.payment.entity.PaymentEntity
import com.valnobex.payment.PaymentUtil
import java.math.BigDecimal

data class PaymentDetailsViewParams(
    val name: String = "",
    val paymentOrderDate: String = "",
    val paymentProcessedDate: String = "",
    val total: BigDecimal = BigDecimal.ZERO,
    val paymentStatus: PaymentEntity.Status = PaymentEntity.Status.UNKNOWN,
    val ref: String = "",
    val sortCode: String = "",
    val bankAccount: String = "",
    val isProcessedDateVisible: Boolean = false,
    val statusSectionParams: StatusSectionParams = StatusSectionParams(),
) {
    companion object {
        /**
         * A null processed date becomes an empty string and a null amount becomes BigDecimal.ZERO.
         * ref is filled from utilityAccountNumber.
         */
        fun fromPaymentEntity(paymentEntity: PaymentEntity) = PaymentDetailsViewParams(
            name = paymentEntity.name,
            paymentOrderDate = paymentEntity.created.toDayFormat(),
            paymentProcessedDate = paymentEntity.paymentProcessedDate?.toDayFormat() ?: "",
            total = paymentEntity.amount ?: BigDecimal.ZERO,
            paymentStatus = paymentEntity.status,
            ref = paymentEntity.utilityAccountNumber,
            sortCode = paymentEntity.sortCode,
            bankAccount = paymentEntity.bankAccount,
            isProcessedDateVisible = shouldShowProcessedDate(paymentEntity),
            statusSectionParams = StatusSectionParams(
                text = PaymentUtil.getStatusText(paymentEntity),
                color = PaymentUtil.selectColor(paymentEntity)
            )
        )

        /**
         * True only when the status is PROCESSED or PROCESSED_MANUALLY and a processed date is
         * set. For example, PROCESSED with a null date gives false, so isProcessedDateVisible is
         * false while paymentProcessedDate is the empty string.
         */
        fun shouldShowProcessedDate(paymentEntity: PaymentEntity) = listOf(
            PaymentEntity.Status.PROCESSED,
            PaymentEntity.Status.PROCESSED_MANUALLY,
        ).contains(paymentEntity.status)
                && paymentEntity.paymentProcessedDate != null
    }

}
