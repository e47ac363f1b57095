/*
 * Builds a multi-line health summary by running per-service checks concurrently in one coroutine
 * scope and turning each labeled result into an OK or FAIL line. Each job yields a Result pairing
 * a service label with its entity. labeledHealthResult converts a thrown exception into a failure
 * that still carries the label, and handleResult reads that label back.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity
import com.valnobex.domain.health.repository.HealthRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class HealthModel(internal val healthRepository: HealthRepository) {

    /**
     * Returns "Services:" followed by one line per service, e.g. "[ OK ] auth <entity>" or "[FAIL]
     * bill <message>".
     */
    suspend fun getServicesSummary(): String = coroutineScope {
        // The labels (here and in the per-service helpers) become the text in the summary lines.
        val labeledJobs: List<Deferred<Result<Pair<String, HealthEntity>>>> = listOf(
            async { labeledHealthResult("auth") { healthRepository.getAuthHealth() } },
            async { billHealth() },
            async { complaintHealth() },
            async { configHealth() },
            async { customerHealth() },
            async { employeeHealth() },
            async { fraudHealth() },
            async { integrationHealthResult(healthRepository) },
            async { merchantHealthResult(healthRepository) },
            async { labeledHealthResult("notification") { healthRepository.getNotificationHealth() } },
            async { labeledHealthResult("order") { healthRepository.getOrderHealth() } },
            async { labeledHealthResult("purchase") { healthRepository.getPurchaseHealth() } },
            async { labeledHealthResult("receipt") { healthRepository.getReceiptHealth() } },
            async { recoveryHealth() },
            async { schedulerHealth() },
            async { searchHealth() },
            async { statisticsHealth() },
            async { walletHealth() }
        )

        // awaitAll returns results in list order, so summary lines follow the job list, not
        // completion order; a job that throws instead of returning a failure makes awaitAll throw.
        val results = labeledJobs.awaitAll()

        val lines: String =
            results.joinToString(separator = "\n") { handleResult(it) }

        "Services:\n$lines"
    }

    /**
     * Turns a success into "[ OK ] label entity" and a failure into "[FAIL] label message".
     */
    internal fun handleResult(result: Result<Pair<String, HealthEntity>>): String {
        val throwable = result.exceptionOrNull()
        return if (throwable == null) {
            val (label, entity) = result.getOrThrow()
            "[ OK ] $label $entity"
        } else {
            // Any failure that is not a LabeledThrowable has no label to recover, so its line
            // reads "unknown".
            val label = (throwable as? LabeledThrowable)?.label ?: "unknown"
            "[FAIL] $label ${throwable.message}"
        }
    }

    /**
     * Keeps only the label and the original message, not the original exception as a cause.
     */
    class LabeledThrowable(val label: String, message: String?) : Throwable(message)
}

// Runs one health check and tags a failure with the service label.
internal suspend fun labeledHealthResult(
    label: String,
    block: suspend () -> HealthEntity
): Result<Pair<String, HealthEntity>> =
    try {
        Result.success(label to block())
    } catch (e: Exception) {
        // For example, an auth check throwing with message "timeout" ends up as "[FAIL] auth
        // timeout".
        Result.failure(HealthModel.LabeledThrowable(label, e.message))
    }
