/*
 * Models the targets an in-app message link can point to: nine parameterless objects keyed by an
 * action string, plus External for any URI and OfferDetails for an offer id. fromString turns raw
 * link text into one of these, or null.
 */
package com.valnobex.domain.base

import com.valnobex.domain.util.UriUtil
import java.net.URI

sealed class MessageLink(val actionName: String) {
    object Transaction : MessageLink("ACTION_TRANSACTION")
    object AddReceipt : MessageLink("ACTION_ADD_RECEIPT")
    object CopyEmailAddress : MessageLink("ACTION_COPY_EMAIL_ADDRESS")
    object Shopping : MessageLink("ACTION_SHOPPING")
    object Bills : MessageLink("ACTION_BILLS")
    object History : MessageLink("ACTION_HISTORY")
    object AddBiller : MessageLink("ACTION_ADD_BILLER")
    object PromoCodes : MessageLink("ACTION_PROMO_CODES")
    /**
     * External and OfferDetails carry an empty actionName and are never matched by name;
     * fromString builds them only from a valid URI.
     */
    data class External(val uri: URI) : MessageLink("")
    object Settings : MessageLink("ACTION_SETTINGS")

    data class OfferDetails(val offerId: Long) : MessageLink("") {
        /**
         * The empty companion exists so the fromUri extension in MessageLinkKt can be called as
         * OfferDetails.fromUri.
         */
        companion object
    }

    companion object {

        /**
         * Input that UriUtil accepts as a URI is tried as an offer link first, else wrapped as
         * External; any other input must equal an action name exactly, e.g. "ACTION_BILLS" gives
         * Bills, while "bills" gives null.
         */
        fun fromString(input: String): MessageLink? {
            val uri = UriUtil.validURIOrNull(input)
            return if (uri != null) {
                OfferDetails.fromUri(input) ?: External(uri)
            } else {
                when (input) {
                    Transaction.actionName -> Transaction
                    AddReceipt.actionName -> AddReceipt
                    CopyEmailAddress.actionName -> CopyEmailAddress
                    Shopping.actionName -> Shopping
                    Bills.actionName -> Bills
                    History.actionName -> History
                    AddBiller.actionName -> AddBiller
                    PromoCodes.actionName -> PromoCodes
                    Settings.actionName -> Settings
                    else -> null
                }
            }
        }
    }
}
