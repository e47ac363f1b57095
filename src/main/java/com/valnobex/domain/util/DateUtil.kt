/*
 * Counts whole days from now until a given date, offset by one.
 */
package com.valnobex.domain.util

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateUtil {
    private const val MINIMAL_DAYS_COUNT_DIFF = 1

    fun dayDiffFromNow(to: Date): Int =
        diff(Calendar.getInstance().timeInMillis, to.time)

    /**
     * toDays truncates toward zero before one is added, so 36 hours ahead gives 1 + 1 = 2, and
     * both 10 hours ahead and 10 hours ago give 1.
     */
    private fun diff(fromMillis: Long, toMillis: Long): Int =
        TimeUnit.MILLISECONDS.toDays(toMillis - fromMillis)
            .toInt() + MINIMAL_DAYS_COUNT_DIFF
}
