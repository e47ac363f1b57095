/*
 * A serializable purchase record that also acts as a PurchaseAction. Its status and source enums
 * are parsed from raw strings, with a fallback to UNKNOWN. Grace and message fields are nullable,
 * and actionDay keeps only the leading part of purchaseDate.
 */
package com.valnobex.domain.purchase.entity

import java.io.Serializable
import java.math.BigDecimal

data class PurchaseEntity(
    val id: Long,
    val name: String,
    val status: Status,
    val source: Source,
    val grossValue: BigDecimal,
    val profitValue: BigDecimal,
    val eligibleTotal: BigDecimal,
    val purchaseDate: String,
    val complaint: Boolean,
    val receiptId: Long,
    val confirmationId: Long?,
    val graceDate: String?,
    val graceDateMessage: String?,
    val graceHeaderMessage: String?,
    val graceMessage: String?,
    val emailUrl: String?,
    val sourceMessage: String,
) : Serializable, PurchaseAction {
    enum class Status {
        PENDING, AVAILABLE, REJECTED, SPENT, OUTDATED, FUTURE_DATE, UNKNOWN;

        companion object {
            /**
             * Matching is exact and case-sensitive, so an unrecognised value such as "pending" or
             * "" becomes UNKNOWN rather than raising an error.
             */
            fun fromString(status: String): Status {
                return when (status) {
                    PENDING_STATUS -> PENDING
                    SPENT_STATUS -> SPENT
                    REJECTED_STATUS -> REJECTED
                    OUTDATED_STATUS -> OUTDATED
                    FUTURE_DATE_STATUS -> FUTURE_DATE
                    AVAILABLE_STATUS -> AVAILABLE
                    else -> UNKNOWN
                }
            }

            private const val PENDING_STATUS = "PENDING"
            private const val SPENT_STATUS = "SPENT"
            private const val REJECTED_STATUS = "REJECTED"
            private const val OUTDATED_STATUS = "OUTDATED"
            private const val FUTURE_DATE_STATUS = "FUTURE_DATE"
            private const val AVAILABLE_STATUS = "AVAILABLE"
        }
    }

    enum class Source {
        ONLINE, OFFLINE, UNKNOWN;

        companion object {
            fun fromString(source: String): Source {
                // Uses the same exact-match rule as Status, so "online" or an empty string yields
                // UNKNOWN.
                return if (source == ONLINE_SOURCE) ONLINE else if (source == OFFLINE_SOURCE) OFFLINE else UNKNOWN
            }

            private const val ONLINE_SOURCE = "ONLINE"
            private const val OFFLINE_SOURCE = "OFFLINE"
        }
    }

    /**
     * Keeps characters 0 through 9 of purchaseDate and throws StringIndexOutOfBoundsException if
     * it has fewer than ten.
     */
    override val actionDay: String
        get() = purchaseDate.substring(startIndex = 0, endIndex = 10)
}
