/*
 * Implements EventLogger by translating app-wide InAppEvent values into AppsFlyer events and
 * logging them. logEvent maps each event through the companion function and silently drops any
 * that map to null. Mapped events go to AppsFlyer's shared instance with the user id, plus the
 * offer id for offer details.
 */
package com.valnobex.base.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.data.base.utils.SharedPreferencesUtils

class AppsFlyerEventLogger(
    private val context: Context,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : EventLogger {
    /**
     * This is a getter, so each logged event carries the user id stored at that moment.
     */
    private val userIdMap: Map<String, String>
        get() = mapOf(USER_ID_KEY to sharedPreferencesUtils.getUserId())

    override fun logEvent(event: InAppEvent, payload: Map<String, Any>?) {
        inAppEventToAppsFlyerEvent(event, payload)?.let { logAppsFlyerEvent(it) }
    }

    private fun logAppsFlyerEvent(event: AppsFlyerEvent) {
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

        /**
         * Needs no instance or context. Any InAppEvent not listed returns null, which logEvent
         * treats as nothing to send.
         */
        fun inAppEventToAppsFlyerEvent(event: InAppEvent, payload: Map<String, Any>?): AppsFlyerEvent? {
            return when (event) {
                InAppEvent.LOG_IN -> AppsFlyerEvent.Login
                InAppEvent.REGISTRATION_FORM_SEND_SUCCESS -> AppsFlyerEvent.Registration
                InAppEvent.ADDED_IN_STORE_RECEIPT -> AppsFlyerEvent.AddInStoreReceipt
                InAppEvent.ADDED_TO_MY_OFFERS -> AppsFlyerEvent.AddToMyOffers
                InAppEvent.BILL_ADDED -> AppsFlyerEvent.AddBiller
                InAppEvent.SEND_PAYMENT -> AppsFlyerEvent.SendPayment
                InAppEvent.OFFER_DETAILS_CHECKED -> {
                    // The offer id must be stored under "offerId" as a Long. A missing payload, a
                    // missing key or another type such as Int gives null, and then nothing is
                    // logged. For example, mapOf("offerId" to 7L) yields OfferDetails(7), but
                    // mapOf("offerId" to 7) yields null.
                    payload?.get(OFFER_ID_KEY)
                        .let { it as? Long }
                        ?.let { AppsFlyerEvent.OfferDetails(it) }
                }
                InAppEvent.RECEIPT_ACCEPTED -> AppsFlyerEvent.ReceiptAccepted
                InAppEvent.RECEIPT_REJECTED -> AppsFlyerEvent.ReceiptRejected
                else -> null
            }
        }
    }
}
