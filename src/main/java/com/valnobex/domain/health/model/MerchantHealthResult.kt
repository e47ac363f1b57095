/*
 * Runs the repository's merchant check through labeledHealthResult, so success pairs the entity
 * with "merchant" and any throw becomes a labeled failure.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity
import com.valnobex.domain.health.repository.HealthRepository

import kotlin.Pair
import kotlin.Result

internal suspend fun merchantHealthResult(
    healthRepository: HealthRepository
): Result<Pair<String, HealthEntity>> = labeledHealthResult(
    "merchant",
    healthRepository::getMerchantHealth
)
