/*
 * Combines the "scheduler" label with this model's repository scheduler-health reference through
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

suspend fun HealthModel.schedulerHealth(): Result<Pair<String, HealthEntity>> {
    return labeledHealthResult("scheduler", schedulerHealthReference(healthRepository))
}
