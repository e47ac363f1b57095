/*
 * Gets employee health by passing the "employee" label and healthRepository::getEmployeeHealth to
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

internal suspend fun HealthModel.employeeHealth(): Result<Pair<String, HealthEntity>> =
    labeledHealthResult("employee", healthRepository::getEmployeeHealth)
