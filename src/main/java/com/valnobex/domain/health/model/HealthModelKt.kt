package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

import kotlin.Pair
import kotlin.Result

// Runs the health check and tags the outcome (or the failure) with the service label.
internal suspend fun labeledHealthResult(
    label: String,
    block: suspend () -> HealthEntity
): Result<Pair<String, HealthEntity>> {
    // Catches every Throwable, so one failing check yields a labeled failure instead of aborting
    // its caller.
    return try {
        Result.success(label to block())
    } catch (exception: Throwable) {
        // Only the exception message is kept, so the stack trace is dropped and the message may be
        // null.
        Result.failure(HealthModel.LabeledThrowable(label, exception.message))
    }
}
