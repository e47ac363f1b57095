/*
 * Serializable bill record with a review status and optional amount, plus an empty() default.
 */
package com.valnobex.domain.bill.entity

import java.io.Serializable
import java.math.BigDecimal

/**
 * iban, sortCode, bankAccount and amount may be null, but empty() gives them non-null blanks and
 * BigDecimal.ZERO.
 */
data class BillEntity(
    val id: Long,
    val name: String,
    val utilityAccountNumber: String,
    val iban: String?,
    val sortCode: String?,
    val bankAccount: String?,
    val status: Status,
    val created: String,
    val amount: BigDecimal?
) : Serializable {
    enum class Status {
        ACCEPTED,
        IN_REVIEW,
        REJECTED,
        UNKNOWN
    }

    companion object {
        fun empty() = BillEntity(0L, "", "", "", "", "", Status.UNKNOWN, "", BigDecimal.ZERO)
    }
}
