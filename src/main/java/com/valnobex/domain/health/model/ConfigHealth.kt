/*
 * Gets config health by passing the "config" label and healthRepository::getConfigHealth to
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

internal suspend fun HealthModel.configHealth(): Result<Pair<String, HealthEntity>> =
    labeledHealthResult("config", healthRepository::getConfigHealth)
