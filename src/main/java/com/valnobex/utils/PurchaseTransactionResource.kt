/*
 * Maps a purchase transaction's status and source to display text, either as fixed English labels
 * or as string resource ids, with fallback resources for values the branches don't name.
 */
package com.valnobex.utils

import com.valnobex.R
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

object PurchaseTransactionResource {

    fun parseStatus(purchaseTransaction: PurchaseTransactionEntity): String {
        // There is no else branch, so this compiles only while the four branches cover every
        // possible frontendStatus value.
        return when (purchaseTransaction.frontendStatus) {
            PurchaseTransactionEntity.FrontendStatus.PENDING -> "Pending"
            PurchaseTransactionEntity.FrontendStatus.AVAILABLE -> "Available"
            PurchaseTransactionEntity.FrontendStatus.REJECTED -> "Rejected"
            PurchaseTransactionEntity.FrontendStatus.SPENT -> "Spent"
        }
    }

    /**
     * Returns a string resource id rather than text; the ids are the same ones
     * PurchaseUtil.getStatusText returns for the same status names.
     */
    fun getStatusText(purchaseTransaction: PurchaseTransactionEntity): Int {
        return when (purchaseTransaction.frontendStatus) {
            PurchaseTransactionEntity.FrontendStatus.PENDING -> R.string.purchase_status_pending_util
            PurchaseTransactionEntity.FrontendStatus.AVAILABLE -> R.string.purchase_status_available_util
            PurchaseTransactionEntity.FrontendStatus.REJECTED -> R.string.purchase_status_rejected_util
            PurchaseTransactionEntity.FrontendStatus.SPENT -> R.string.purchase_status_spent_util
            else -> R.string.purchase_status_other_util
        }
    }

    fun getSourceText(purchaseTransaction: PurchaseTransactionEntity): Int {
        // Any source other than ONLINE or OFFLINE maps to the unknown-source text.
        return when (purchaseTransaction.source) {
            PurchaseTransactionEntity.Source.ONLINE -> R.string.purchase_source_online
            PurchaseTransactionEntity.Source.OFFLINE -> R.string.purchase_source_offline
            else -> R.string.purchase_source_unknown
        }
    }
}
