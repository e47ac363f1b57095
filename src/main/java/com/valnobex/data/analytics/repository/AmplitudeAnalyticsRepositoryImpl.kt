package com.valnobex.data.analytics.repository

import android.app.Application
import android.content.Context
import com.valnobex.domain.analytics.repository.AnalyticsRepository
import timber.log.Timber

/**
 * Named for Amplitude, whose SDK is not among the app's libraries: analytics go to Braze and AppsFlyer
 * (base/analytics), so there is no Amplitude client to start here and initialize() only records that.
 */
class AmplitudeAnalyticsRepositoryImpl(
    private val context: Context,
    private val application: Application
) : AnalyticsRepository {

    /**
     * Only writes a log line and sends nothing, so calling it again just logs again.
     */
    override fun initialize() {
        Timber.d("Amplitude analytics not available in ${application.packageName}; events go to Braze and AppsFlyer")
    }
}
