/*
 * Configures repeatUntil with the acceptance predicate, an overall timeout (5 s by default) and
 * the pause between attempts (500 ms by default).
 */
package com.valnobex.domain.util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class RepeatUntilParameters<T>(
    val takeUntil: (T) -> Boolean,
    val timeout: Duration = 5.toDuration(DurationUnit.SECONDS),
    val repeatDelay: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
)
