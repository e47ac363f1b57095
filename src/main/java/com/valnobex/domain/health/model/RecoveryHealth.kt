/*
 * Combines the "recovery" label with this model's repository recovery-health reference through
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

suspend fun HealthModel.recoveryHealth(): Result<Pair<String, HealthEntity>> {
    return labeledHealthResult("recovery", recoveryHealthReference(healthRepository))
}
