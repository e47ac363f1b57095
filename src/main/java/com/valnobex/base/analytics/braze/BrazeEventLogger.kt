/*
 * Sends in-app events to Braze as custom events, turning each enum value into a fixed snake_case
 * event name. The Braze instance is fetched once, at construction, from the given context. When a
 * payload is present, it is wrapped in BrazeProperties and sent with the event; otherwise the
 * event is sent by name alone.
 */
package com.valnobex.base.analytics.braze

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent

class BrazeEventLogger(context: Context): EventLogger {

    private val braze = Braze.getInstance(context)

    override fun logEvent(event: InAppEvent, payload: Map<String, Any>?) {
        val eventName = mapInAppEventToBrazeEventName(event)
        // A null payload leaves properties null, which selects the name-only call below.
        val properties = payload?.let { BrazeProperties(it) }
        properties
            ?.let { braze.logCustomEvent(eventName, it) }
            ?: braze.logCustomEvent(eventName)
    }

    companion object {
        /**
         * The when has no else branch, so adding an InAppEvent value without a name here fails to
         * compile.
         */
        fun mapInAppEventToBrazeEventName(inAppEvent: InAppEvent): String =
            when (inAppEvent) {
                InAppEvent.OPEN_INBOX -> "screens_inbox_open"
                InAppEvent.OPEN_BILLS -> "screens_bills_open"
                InAppEvent.LOG_IN -> "log_in"
                InAppEvent.FIRST_LOG_IN -> "first_log_in"
                InAppEvent.OPEN_ADD_RECEIPT -> "screens_add_receipt_open"
                InAppEvent.OPEN_TRANSACTIONS -> "screens_transactions_open"
                InAppEvent.OPEN_SHOPPING -> "screens_shopping_open"
                InAppEvent.FILTER_ONLINE_OFFERS -> "offers_online_offers_filter"
                InAppEvent.FILTER_OFFLINE_OFFERS -> "offers_offline_offers_filter"
                InAppEvent.REGISTRATION_FORM_SEND_SUCCESS -> "registration"
                InAppEvent.ADDED_IN_STORE_RECEIPT -> "receipt_in_store_add"
                InAppEvent.ADDED_TO_MY_OFFERS -> "offers_my_offer_add"
                InAppEvent.BILL_ADDED -> "bills_bill_add"
                InAppEvent.SEND_PAYMENT -> "payment_send"
                InAppEvent.OFFER_DETAILS_CHECKED -> "screens_offer_details_open"
                InAppEvent.RECEIPT_ACCEPTED -> "receipt_accept"
                InAppEvent.RECEIPT_REJECTED -> "receipt_reject"
                InAppEvent.OPEN_EXPLORE -> "screens_explore_open"
            }
    }
}
