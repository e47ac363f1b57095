/*
 * Wraps a HealthRepository as a suspend function value, so it fits wherever a suspend () ->
 * HealthEntity is accepted.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity
import com.valnobex.domain.health.repository.HealthRepository

internal class IntegrationHealthFunction(private val receiver: HealthRepository) : suspend () -> HealthEntity {
    /**
     * Each call asks the repository again and returns its result.
     */
    override suspend fun invoke(): HealthEntity = receiver.getIntegrationHealth()
}
