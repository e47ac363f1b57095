/*
 * Gets customer health by passing the "customer" label and healthRepository::getCustomerHealth to
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

internal suspend fun HealthModel.customerHealth(): Result<Pair<String, HealthEntity>> =
    labeledHealthResult("customer", healthRepository::getCustomerHealth)
