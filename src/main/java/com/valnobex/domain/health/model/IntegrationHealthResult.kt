/*
 * Runs the repository's integration check through labeledHealthResult, so success pairs the entity
 * with "integration" and any throw becomes a labeled failure.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity
import com.valnobex.domain.health.repository.HealthRepository

import kotlin.Pair
import kotlin.Result

internal suspend fun integrationHealthResult(
    healthRepository: HealthRepository
): Result<Pair<String, HealthEntity>> = labeledHealthResult(
    "integration",
    healthRepository::getIntegrationHealth
)
