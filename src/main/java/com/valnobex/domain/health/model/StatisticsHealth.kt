/*
 * Combines the "statistics" label with this model's repository statistics-health reference through
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

suspend fun HealthModel.statisticsHealth(): Result<Pair<String, HealthEntity>> {
    return labeledHealthResult("statistics", statisticsHealthReference(healthRepository))
}
