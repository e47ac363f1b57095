/*
 * Maps a bill's review status to drawable and string resource ids, and formats sort codes for
 * display. Any status other than the three listed falls back to an accepted resource, and so does
 * a null bill where one is allowed.
 */
package com.valnobex.dashboard.fragment.bills

import com.valnobex.R
import com.valnobex.domain.bill.entity.BillEntity

object BillUtil {
    /**
     * A null bill yields a null status through the safe call, which reaches the else branch and
     * shows the available icon.
     */
    fun selectStatusIcon(bill: BillEntity?) = when (bill?.status) {
        BillEntity.Status.ACCEPTED -> R.drawable.ic_available
        BillEntity.Status.REJECTED -> R.drawable.ic_rejected
        BillEntity.Status.IN_REVIEW -> R.drawable.ic_pending
        else -> R.drawable.ic_available
    }

    fun getStatusText(bill: BillEntity) = when (bill.status) {
        BillEntity.Status.ACCEPTED -> R.string.add_bill_details_accepted_addbill_details
        BillEntity.Status.REJECTED -> R.string.add_bill_details_rejected_addbill_details
        BillEntity.Status.IN_REVIEW -> R.string.add_bill_details_pending_addbill_details
        else -> R.string.add_bill_details_accepted_addbill_details
    }

    fun getStatusHeaderText(bill: BillEntity) = when (bill.status) {
        BillEntity.Status.ACCEPTED -> R.string.add_bill_details_accepted_header
        BillEntity.Status.REJECTED -> R.string.add_bill_details_rejected_header
        BillEntity.Status.IN_REVIEW -> R.string.add_bill_details_pending_header
        else -> R.string.add_bill_details_accepted_addbill_details
    }

    fun getStatusValueText(bill: BillEntity?) = when (bill?.status) {
        BillEntity.Status.ACCEPTED -> R.string.add_bill_details_accepted_value
        BillEntity.Status.REJECTED -> R.string.add_bill_details_rejected_value
        BillEntity.Status.IN_REVIEW -> R.string.add_bill_details_pending_value
        else -> R.string.add_bill_details_accepted_value
    }

    /**
     * This splits the string into pairs joined by dashes. For example, "123456" becomes
     * "12-34-56", an odd length such as "12345" gives "12-34-5", and an empty string stays empty.
     */
    fun formatSortCode(sortCode: String): String {
        return sortCode.chunked(2).joinToString("-")
    }
}
