/*
 * Repeatedly calls a producer under a timeout until a result passes a predicate. It returns that
 * result as Right, or TimedOut as Left, using the limits in RepeatUntilParameters.
 */
package com.valnobex.domain.util

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.domain.base.TimedOut
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

// Polls produce() until takeUntil accepts a non-null result or the timeout elapses
suspend fun <T> repeatUntil(
    repeatUntilParameters: RepeatUntilParameters<T>,
    produce: suspend () -> T?
): Either<TimedOut, T> =
    withTimeoutOrNull(repeatUntilParameters.timeout) {
        while (isActive) {
            // A thrown exception becomes null, so a failing attempt is retried after the delay
            // instead of ending the loop.
            val result = coroutinesRunCatching { produce() }.getOrNull()

            if (result != null && repeatUntilParameters.takeUntil(result)) {
                return@withTimeoutOrNull result
            } else {
                delay(repeatUntilParameters.repeatDelay)
            }
        }
        // Reached only when the coroutine is no longer active; null then maps to TimedOut, the
        // same as an elapsed timeout.
        null
    }?.right() ?: TimedOut.left()
