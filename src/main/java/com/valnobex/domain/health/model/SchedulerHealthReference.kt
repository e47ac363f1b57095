/*
 * Binds getSchedulerHealth to this repository instance as a callable reference, called later.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.repository.HealthRepository

internal fun schedulerHealthReference(healthRepository: HealthRepository) =
    healthRepository::getSchedulerHealth
