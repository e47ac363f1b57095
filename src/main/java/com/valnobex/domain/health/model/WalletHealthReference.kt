/*
 * Binds getWalletHealth to this repository instance as a callable reference, called later.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.repository.HealthRepository

internal fun walletHealthReference(healthRepository: HealthRepository) =
    healthRepository::getWalletHealth
