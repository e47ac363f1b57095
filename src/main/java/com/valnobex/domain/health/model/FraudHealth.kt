/*
 * Gets fraud health by passing the "fraud" label and healthRepository::getFraudHealth to
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

internal suspend fun HealthModel.fraudHealth(): Result<Pair<String, HealthEntity>> =
    labeledHealthResult("fraud", healthRepository::getFraudHealth)
