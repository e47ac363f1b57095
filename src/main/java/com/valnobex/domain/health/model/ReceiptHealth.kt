/*
 * Combines the "receipt" label with this model's repository receipt-health reference through
 * labeledHealthResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

suspend fun HealthModel.receiptHealth(): Result<Pair<String, HealthEntity>> {
    return labeledHealthResult("receipt", receiptHealthReference(healthRepository))
}
