/*
 * Models one purchase transaction and derives coarser views from its stored status, source and
 * complaint flag. filterStatus and frontendStatus are recomputed on every read from status by an
 * exhaustive when with no else branch, so adding a GeneralStatus value stops compilation until
 * both mappings handle it. The source and complaint properties sort a transaction into purchase or
 * complaint categories. The companion check compares filterStatus against a caller's list of
 * statuses.
 */
package com.valnobex.domain.purchase.entity

import java.io.Serializable
import java.math.BigDecimal
import kotlin.math.min

data class PurchaseTransactionEntity(
    val id: Long,
    val name: String,
    val grossValue: BigDecimal,
    val profitValue: BigDecimal,
    val eligibleTotal: BigDecimal,
    val status: GeneralStatus,
    val purchaseDate: String,
    val source: Source,
    val complaint: Boolean,
    val receiptId: Long?,
) : Serializable {

    /**
     * - [GeneralStatus.PENDING] has [FilterStatus.PENDING]
     * - [GeneralStatus.AVAILABLE] has [FilterStatus.AVAILABLE]
     * - [GeneralStatus.SPENT] has [FilterStatus.AVAILABLE]
     * - [GeneralStatus.REJECTED] has [FilterStatus.REJECTED]
     * - [GeneralStatus.EXPIRED] has [FilterStatus.REJECTED]
     * - [GeneralStatus.PENDING_ORDER_CONFIRMATION_RECEIVED] has [FilterStatus.PENDING]
     * - [GeneralStatus.PENDING_WAITING_FOR_ORDER_CONFIRMATION] has [FilterStatus.PENDING]
     * - [GeneralStatus.UNKNOWN] has [FilterStatus.PENDING]
     */
    val filterStatus: FilterStatus
        get() = when (status) {
            // Several general statuses collapse into one filter value here, so filtering on
            // AVAILABLE also matches SPENT transactions and filtering on REJECTED also matches
            // EXPIRED ones.
            GeneralStatus.PENDING -> FilterStatus.PENDING
            GeneralStatus.AVAILABLE -> FilterStatus.AVAILABLE
            GeneralStatus.SPENT -> FilterStatus.AVAILABLE
            GeneralStatus.REJECTED -> FilterStatus.REJECTED
            GeneralStatus.EXPIRED -> FilterStatus.REJECTED
            GeneralStatus.PENDING_ORDER_CONFIRMATION_RECEIVED -> FilterStatus.PENDING
            GeneralStatus.PENDING_WAITING_FOR_ORDER_CONFIRMATION -> FilterStatus.PENDING
            GeneralStatus.UNKNOWN -> FilterStatus.PENDING
        }

    /**
     * - [GeneralStatus.PENDING] has [FrontendStatus.PENDING]
     * - [GeneralStatus.AVAILABLE] has [FrontendStatus.AVAILABLE]
     * - [GeneralStatus.SPENT] has [FrontendStatus.SPENT]
     * - [GeneralStatus.REJECTED] has [FrontendStatus.REJECTED]
     * - [GeneralStatus.EXPIRED] has [FrontendStatus.REJECTED]
     * - [GeneralStatus.PENDING_ORDER_CONFIRMATION_RECEIVED] has [FrontendStatus.PENDING]
     * - [GeneralStatus.PENDING_WAITING_FOR_ORDER_CONFIRMATION] has [FrontendStatus.PENDING]
     * - [GeneralStatus.UNKNOWN] has [FrontendStatus.PENDING]
     */
    val frontendStatus: FrontendStatus
        get() = when (status) {
            GeneralStatus.PENDING -> FrontendStatus.PENDING
            GeneralStatus.AVAILABLE -> FrontendStatus.AVAILABLE
            // Unlike filterStatus, SPENT keeps its own value here, so a transaction that matches
            // an AVAILABLE filter can still be shown as SPENT.
            GeneralStatus.SPENT -> FrontendStatus.SPENT
            GeneralStatus.REJECTED -> FrontendStatus.REJECTED
            GeneralStatus.EXPIRED -> FrontendStatus.REJECTED
            GeneralStatus.PENDING_ORDER_CONFIRMATION_RECEIVED -> FrontendStatus.PENDING
            GeneralStatus.PENDING_WAITING_FOR_ORDER_CONFIRMATION -> FrontendStatus.PENDING
            GeneralStatus.UNKNOWN -> FrontendStatus.PENDING
        }

    /**
     * Ignores complaint, so the public flags below add the complaint check themselves where they
     * need it.
     */
    private val isOnline: Boolean
        get() = source == Source.ONLINE

    /**
     * Together with isOnlineComplaint this splits ONLINE transactions by complaint, so exactly one
     * of the two is true for any ONLINE transaction.
     */
    val isOnlinePurchase: Boolean
        get() = isOnline && !complaint

    val isOfflinePurchase: Boolean
        get() = source == Source.OFFLINE && !complaint

    /**
     * Does not look at complaint, so an online complaint in this status is both a waiting purchase
     * and an online complaint.
     */
    val isWaitingPurchase: Boolean
        get() = isOnline && status == GeneralStatus.PENDING_WAITING_FOR_ORDER_CONFIRMATION

    val isOnlineComplaint: Boolean
        get() = isOnline && complaint

    val isOfflineComplaint: Boolean
        get() = source == Source.OFFLINE && complaint

    /**
     * Keeps at most the first ten characters, so a 25-character date yields its first 10 and a
     * 7-character one is returned unchanged, with no exception on short or empty input.
     */
    val actionDay: String
        get() = purchaseDate.substring(startIndex = 0, endIndex = min(purchaseDate.length, 10))

    companion object {

        // An empty list means no filter, so every transaction passes; for example, statuses
        // [REJECTED] accepts an EXPIRED transaction because its filterStatus is REJECTED.
        fun isValidPurchaseTransaction(
            purchaseTransaction: PurchaseTransactionEntity,
            statuses: List<FilterStatus>,
        ): Boolean {
            return statuses.contains(purchaseTransaction.filterStatus) || statuses.isEmpty()
        }
    }

    enum class Source {
        ONLINE,
        OFFLINE,
        /**
         * With UNKNOWN every source-based flag on the entity is false, whatever the complaint
         * value.
         */
        UNKNOWN,
    }

    /**
     * Transaction statuses:
     * - [PENDING] has [FilterStatus.PENDING]
     * - [AVAILABLE] has [FilterStatus.AVAILABLE]
     * - [SPENT] has [FilterStatus.AVAILABLE]
     * - [REJECTED] has [FilterStatus.REJECTED]
     * - [EXPIRED] has [FilterStatus.REJECTED]
     * - [PENDING_ORDER_CONFIRMATION_RECEIVED] has [FilterStatus.PENDING]
     * - [PENDING_WAITING_FOR_ORDER_CONFIRMATION] has [FilterStatus.PENDING]
     * - [UNKNOWN] has [FilterStatus.PENDING]
     */
    enum class GeneralStatus {
        PENDING,
        AVAILABLE,
        SPENT,
        REJECTED,
        EXPIRED,
        PENDING_ORDER_CONFIRMATION_RECEIVED,
        PENDING_WAITING_FOR_ORDER_CONFIRMATION,
        /**
         * Both derived statuses map this to PENDING, so an unrecognised state is grouped with
         * pending transactions.
         */
        UNKNOWN,
    }

    /**
     * Filter statuses:
     * - [PENDING]
     * - [AVAILABLE]
     * - [REJECTED]
     */
    enum class FilterStatus {
        PENDING,
        AVAILABLE,
        REJECTED,
    }

    /**
     * Frontend statuses:
     * - [PENDING]
     * - [AVAILABLE]
     * - [SPENT]
     * - [REJECTED]
     */
    enum class FrontendStatus {
        PENDING,
        AVAILABLE,
        SPENT,
        REJECTED,
    }
}
