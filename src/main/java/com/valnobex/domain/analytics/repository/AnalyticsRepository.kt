/*
 * Contract for analytics setup; AnalyticsModel.initialize forwards its call here.
 */
package com.valnobex.domain.analytics.repository

interface AnalyticsRepository {
    fun initialize()
}
