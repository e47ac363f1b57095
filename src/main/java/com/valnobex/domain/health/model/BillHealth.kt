/*
 * Gets bill health by passing the "bill" label and healthRepository::getBillHealth to
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

internal suspend fun HealthModel.billHealth(): Result<Pair<String, HealthEntity>> =
    labeledHealthResult("bill", healthRepository::getBillHealth)
