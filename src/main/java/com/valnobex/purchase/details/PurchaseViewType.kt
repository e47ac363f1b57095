/*
 * Sorts a purchase transaction into one view type and offers Java-callable checks that group those
 * types. fromPurchaseTransactionEntity tests the entity's flags in a fixed order and takes the
 * first match, falling back to UNKNOWN. The grouping helpers each test membership in a fixed pair
 * of types.
 */
package com.valnobex.purchase.details

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

enum class PurchaseViewType {
    WAITING, ONLINE, OFFLINE, COMPLAINT_ONLINE, COMPLAINT_OFFLINE, UNKNOWN;

    companion object {
        fun fromPurchaseTransactionEntity(purchaseTransactionEntity: PurchaseTransactionEntity): PurchaseViewType {
            // Order matters when several flags are true: a transaction flagged both waiting and
            // online becomes WAITING, because earlier branches win.
            return when {
                purchaseTransactionEntity.isWaitingPurchase -> WAITING
                purchaseTransactionEntity.isOnlinePurchase -> ONLINE
                purchaseTransactionEntity.isOfflinePurchase -> OFFLINE
                purchaseTransactionEntity.isOnlineComplaint -> COMPLAINT_ONLINE
                purchaseTransactionEntity.isOfflineComplaint -> COMPLAINT_OFFLINE
                else -> UNKNOWN
            }
        }

        @JvmStatic
        fun isOnline(purchaseViewType: PurchaseViewType) : Boolean {
            return purchaseViewType == ONLINE || purchaseViewType == COMPLAINT_ONLINE
        }

        @JvmStatic
        fun isOffline(purchaseViewType: PurchaseViewType) : Boolean {
            return purchaseViewType == OFFLINE || purchaseViewType == COMPLAINT_OFFLINE
        }

        @JvmStatic
        fun isComplaint(purchaseViewType: PurchaseViewType) : Boolean {
            return purchaseViewType == COMPLAINT_OFFLINE || purchaseViewType == COMPLAINT_ONLINE
        }

        /**
         * For every type, at most one of isPurchase and isComplaint is true, and WAITING and
         * UNKNOWN fail all four checks.
         */
        @JvmStatic
        fun isPurchase(purchaseViewType: PurchaseViewType) : Boolean {
            return purchaseViewType == ONLINE || purchaseViewType == OFFLINE
        }
    }
}
