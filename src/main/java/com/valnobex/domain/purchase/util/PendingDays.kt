/*
 * Converts two epoch-millisecond instants into an inclusive count of days, and parses date-time
 * strings.
 */
package com.valnobex.domain.purchase.util

import com.valnobex.domain.purchase.entity.PurchaseEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object PendingDays {
    const val MINIMAL_DAYS_COUNT_DIFF = 1
    const val EMPTY_PENDING_DAYS = -1
    private const val MINIMAL_TRANSACTIONS_COUNT = 2

    /**
     * Whole days are truncated toward zero and then 1 is added. A 36-hour gap gives 1 + 1 = 2, and
     * equal instants give 1.
     */
    fun calculate(pendingDateInMillis: Long, fromDateInMillis: Long) =
        TimeUnit.MILLISECONDS.toDays(pendingDateInMillis - fromDateInMillis).toInt() + 1

    /**
     * The pattern has no zone, so the default time zone applies. Text that cannot be parsed throws
     * ParseException.
     */
    fun String.toDate(pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)

    fun calculate(purchase: PurchaseEntity): Int {
        return EMPTY_PENDING_DAYS
    }
}
