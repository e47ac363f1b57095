/*
 * Gets complaint health by passing the "complaint" label and healthRepository::getComplaintHealth
 * to labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

internal suspend fun HealthModel.complaintHealth(): Result<Pair<String, HealthEntity>> =
    labeledHealthResult("complaint", healthRepository::getComplaintHealth)
