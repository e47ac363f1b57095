package com.valnobex.domain.health.model

import com.valnobex.domain.health.repository.HealthRepository

/**
 * A reference to getReceiptHealth; nothing is fetched until it is invoked.
 */
internal fun receiptHealthReference(healthRepository: HealthRepository) =
    healthRepository::getReceiptHealth
