/*
 * Wraps a block's outcome in a Result while letting coroutine cancellation propagate.
 */
package com.valnobex.domain.util

import java.util.concurrent.CancellationException

inline fun <R> coroutinesRunCatching(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
