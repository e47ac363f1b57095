/*
 * Maps a purchase's status to a drawable for its status icon and to a string resource for its
 * label.
 */
package com.valnobex.utils

import com.valnobex.R
import com.valnobex.domain.purchase.entity.PurchaseEntity

object PurchaseUtil {

    fun selectStatusIcon(purchase: PurchaseEntity): Int {
        // Only AVAILABLE and REJECTED have their own icons; every other status, PENDING and SPENT
        // included, shows the pending icon.
        return when (purchase.status) {
            PurchaseEntity.Status.AVAILABLE -> R.drawable.ic_available
            PurchaseEntity.Status.REJECTED -> R.drawable.ic_rejected
            else -> R.drawable.ic_pending
        }
    }

    fun getStatusText(purchase: PurchaseEntity): Int {
        return when (purchase.status) {
            PurchaseEntity.Status.AVAILABLE -> R.string.purchase_status_available_util
            PurchaseEntity.Status.REJECTED -> R.string.purchase_status_rejected_util
            PurchaseEntity.Status.PENDING -> R.string.purchase_status_pending_util
            PurchaseEntity.Status.SPENT -> R.string.purchase_status_spent_util
            else -> R.string.purchase_status_other_util
        }
    }
}
