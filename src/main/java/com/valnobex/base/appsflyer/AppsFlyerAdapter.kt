/*
 * Sends an AppsFlyer event through the library's shared instance with a parameter map built from
 * the event. Every event carries the stored user id, and offer-detail events also carry the offer
 * id.
 */
package com.valnobex.base.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.valnobex.data.base.utils.SharedPreferencesUtils

class AppsFlyerAdapter(
    private val context: Context,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) {
    /**
     * This is a getter, so the user id is read from preferences again on every log call.
     */
    private val userIdMap: Map<String, String>
        get() = mapOf(USER_ID_KEY to sharedPreferencesUtils.getUserId())

    fun logEvent(event: AppsFlyerEvent) {
        AppsFlyerLib
            .getInstance()
            .logEvent(context, event.name, createEventMap(event))
    }

    private fun createEventMap(event: AppsFlyerEvent): Map<String, Any> {
        return when (event) {
            is AppsFlyerEvent.OfferDetails -> userIdMap + (OFFER_ID_KEY to event.offerId)
            else -> userIdMap
        }
    }

    companion object {
        const val USER_ID_KEY = "userId"

        const val OFFER_ID_KEY = "offerId"

    }
}
