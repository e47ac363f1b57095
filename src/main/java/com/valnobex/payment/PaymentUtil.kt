/*
 * Turns a payment's status into the three things a status display needs: an icon drawable, a
 * StatusSectionView colour and a string resource. The functions are stateless and independent, so
 * callers may use any of them in any order.
 */
package com.valnobex.payment

import com.valnobex.R
import com.valnobex.domain.payment.entity.PaymentEntity
import com.valnobex.purchase.StatusSectionView

object PaymentUtil {
    /**
     * Each `when` is an expression with no else branch, so it must cover every Status; a new
     * status will not compile until all three functions handle it.
     */
    fun selectStatusIcon(payment: PaymentEntity): Int {
        return when(payment.status) {
            // UNKNOWN is shown as still in progress, the same as NEW and PENDING, not as failed.
            PaymentEntity.Status.NEW,
            PaymentEntity.Status.PENDING,
            PaymentEntity.Status.UNKNOWN -> R.drawable.ic_pending
            PaymentEntity.Status.PROCESSED,
            PaymentEntity.Status.PROCESSED_MANUALLY -> R.drawable.ic_available
            PaymentEntity.Status.REJECTED,
            PaymentEntity.Status.REJECTED_MANUALLY -> R.drawable.ic_rejected
        }
    }

    /**
     * Uses the same grouping as the icon and text: in progress gives YELLOW, processed gives BLUE,
     * rejected gives RED. For example, REJECTED_MANUALLY gives RED.
     */
    fun selectColor(payment: PaymentEntity): StatusSectionView.StatusColor {
        return when(payment.status) {
            PaymentEntity.Status.NEW -> StatusSectionView.StatusColor.YELLOW
            PaymentEntity.Status.PENDING -> StatusSectionView.StatusColor.YELLOW
            PaymentEntity.Status.PROCESSED -> StatusSectionView.StatusColor.BLUE
            PaymentEntity.Status.PROCESSED_MANUALLY -> StatusSectionView.StatusColor.BLUE
            PaymentEntity.Status.REJECTED -> StatusSectionView.StatusColor.RED
            PaymentEntity.Status.REJECTED_MANUALLY -> StatusSectionView.StatusColor.RED
            PaymentEntity.Status.UNKNOWN -> StatusSectionView.StatusColor.YELLOW
        }
    }

    fun getStatusText(payment: PaymentEntity): Int {
        return when(payment.status) {
            PaymentEntity.Status.NEW,
            PaymentEntity.Status.PENDING,
            PaymentEntity.Status.UNKNOWN -> R.string.payment_status_processing
            PaymentEntity.Status.PROCESSED,
            PaymentEntity.Status.PROCESSED_MANUALLY -> R.string.payment_status_paid
            PaymentEntity.Status.REJECTED,
            PaymentEntity.Status.REJECTED_MANUALLY -> R.string.payment_status_void
        }
    }
}
