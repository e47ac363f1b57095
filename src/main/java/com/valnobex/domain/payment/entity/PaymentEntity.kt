/*
 * Holds one payment record whose dates are kept as strings, with a shared minimum amount and views
 * derived from the creation date.
 */
package com.valnobex.domain.payment.entity

import com.valnobex.domain.util.toDate
import java.math.BigDecimal
import java.util.Date

data class PaymentEntity(
    val id: Long,
    val name: String,
    val bankAccount: String,
    val sortCode: String,
    val utilityAccountNumber: String,
    val status: Status,
    val amount: BigDecimal?,
    val updatedAt: String,
    val created: String,
    val paymentProcessedDate: String?
) {
    enum class Status {
        NEW,
        PENDING,
        PROCESSED,
        PROCESSED_MANUALLY,
        REJECTED,
        REJECTED_MANUALLY,
        UNKNOWN
    }

    companion object {
        /**
         * The minimum is 5, kept both as a BigDecimal and as an Int constant.
         */
        val MINIMUM_AMOUNT = 5.toBigDecimal()
        const val MINIMUM_AMOUNT_AS_INT = 5

        /**
         * Placeholder with id 1, blank text fields, status UNKNOWN and amount set to the minimum
         * of 5.
         */
        fun empty() = PaymentEntity(
            id = 1L,
            name = "",
            bankAccount = "",
            sortCode = "",
            utilityAccountNumber = "",
            status = Status.UNKNOWN,
            amount = MINIMUM_AMOUNT_AS_INT.toBigDecimal(),
            created = "",
            updatedAt = "date",
            paymentProcessedDate = "date"
        )
    }

    /**
     * Recomputed on each access, and substring throws if created has fewer than 10 characters, as
     * in the empty() instance.
     */
    val createdDay get() = created.substring(0, 10)
    /**
     * Parsed again through toDate on every access.
     */
    val createdDateFormat get() = created.toDate()
}
