/*
 * Turns a deep-link string into a DashboardDeeplinkDestination by comparing only its URI path
 * against fixed paths and one offer pattern. Scheme, host and query are ignored, and any path that
 * matches nothing becomes a WebUrl holding the original string.
 */
package com.valnobex.dashboard.base.deeplink

import com.valnobex.domain.util.lastPathSegment
import java.net.URI
import kotlin.text.Regex

object DashboardDeeplinkHandler {

    const val DEEPLINK_WALLET_PATH = "/wallet"
    const val DEEPLINK_TRANSACTIONS_PATH = "/transactions"
    const val DEEPLINK_OFFERS_PATH = "/offers"
    const val DEEPLINK_BILLS_PATH = "/bills"
    const val DEEPLINK_ADD_BILL_PATH = "/add_bill"
    const val DEEPLINK_PAYMENT_HISTORY_PATH = "/history"
    const val DEEPLINK_ADD_RECEIPT_PATH = "/add_receipt"
    const val DEEPLINK_SETTINGS_PATH = "/settings"

    /**
     * matches() needs the whole path to fit, so "/offers/42" matches but "/offers/42/x" does not.
     */
    val offerPathRegex = Regex("/offers/\\d+")

    fun handle(deeplinkUri: String): DashboardDeeplinkDestination {
        // URI.create throws IllegalArgumentException on a malformed string, so handle fails
        // instead of returning WebUrl.
        val uri = URI.create(deeplinkUri)
        // This is null for opaque URIs such as "mailto:x", which then fall through to WebUrl.
        val path = uri.path

        return when {
            path == DEEPLINK_WALLET_PATH -> DashboardDeeplinkDestination.Wallet
            path == DEEPLINK_TRANSACTIONS_PATH -> DashboardDeeplinkDestination.Transactions
            path == DEEPLINK_OFFERS_PATH -> DashboardDeeplinkDestination.Shopping
            // The regex guarantees the path ends in digits, so "/offers/42" gives Offer(42). A
            // digit run past Long's range makes toLong throw NumberFormatException.
            path?.matches(offerPathRegex) == true -> DashboardDeeplinkDestination.Offer(uri.lastPathSegment()!!.toLong())
            path == DEEPLINK_BILLS_PATH -> DashboardDeeplinkDestination.Bills
            path == DEEPLINK_ADD_BILL_PATH -> DashboardDeeplinkDestination.AddBill
            path == DEEPLINK_PAYMENT_HISTORY_PATH -> DashboardDeeplinkDestination.PaymentHistory
            path == DEEPLINK_ADD_RECEIPT_PATH -> DashboardDeeplinkDestination.AddReceipt
            path == DEEPLINK_SETTINGS_PATH -> DashboardDeeplinkDestination.Settings
            else -> DashboardDeeplinkDestination.WebUrl(deeplinkUri)
        }
    }
}
