/*
 * Combines the "search" label with this model's repository search-health reference through
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

suspend fun HealthModel.searchHealth(): Result<Pair<String, HealthEntity>> {
    return labeledHealthResult("search", searchHealthReference(healthRepository))
}
