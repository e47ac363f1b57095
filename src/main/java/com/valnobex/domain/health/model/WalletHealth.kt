/*
 * Combines the "wallet" label with this model's repository wallet-health reference through
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

suspend fun HealthModel.walletHealth(): Result<Pair<String, HealthEntity>> {
    return labeledHealthResult("wallet", walletHealthReference(healthRepository))
}
