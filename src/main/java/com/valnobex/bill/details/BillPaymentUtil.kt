/*
 * Maps payment and bill entities to display resources: payment status chooses a drawable or string
 * resource ID here, while bill status lookups pass straight through to BillUtil.
 */
package com.valnobex.bill.details

import com.valnobex.R
import com.valnobex.dashboard.fragment.bills.BillUtil
import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.domain.payment.entity.PaymentEntity

object BillPaymentUtil {

    fun selectPaymentStatusIcon(bill: PaymentEntity?): Int {
        // A null payment or an unlisted status falls back to the PROCESSED resources, and
        // getPaymentStatusValueText uses the same fallback.
        return when (bill?.status) {
            PaymentEntity.Status.PROCESSED -> R.drawable.ic_available
            PaymentEntity.Status.REJECTED -> R.drawable.ic_rejected
            PaymentEntity.Status.PENDING -> R.drawable.ic_pending
            else -> R.drawable.ic_available
        }
    }

    fun getPaymentStatusValueText(bill: PaymentEntity?): Int {
        return when (bill?.status) {
            PaymentEntity.Status.PROCESSED -> R.string.add_bill_details_accepted_value
            PaymentEntity.Status.REJECTED -> R.string.add_bill_details_rejected_value
            PaymentEntity.Status.PENDING -> R.string.add_bill_details_pending_value
            else -> R.string.add_bill_details_accepted_value
        }
    }

    /**
     * Groups characters in pairs joined by dashes, so "123456" becomes "12-34-56"; an odd length
     * leaves a one-character last group.
     */
    fun formatSortCode(sortCode: String) = sortCode.chunked(2).joinToString("-")

    fun getBillStatusText(bill: BillEntity) = BillUtil.getStatusText(bill)

    fun getBillStatusHeaderText(bill: BillEntity) = BillUtil.getStatusHeaderText(bill)

    fun getBillStatusValueText(bill: BillEntity) = BillUtil.getStatusValueText(bill)

    fun selectBillStatusIcon(bill: BillEntity) = BillUtil.selectStatusIcon(bill)
}
