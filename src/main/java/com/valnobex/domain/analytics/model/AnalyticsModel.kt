/*
 * Exposes analytics setup by forwarding initialize to the injected AnalyticsRepository.
 */
package com.valnobex.domain.analytics.model

import com.valnobex.domain.analytics.repository.AnalyticsRepository

class AnalyticsModel(
    private val analyticsRepository: AnalyticsRepository
) {
    fun initialize() = analyticsRepository.initialize()
}
