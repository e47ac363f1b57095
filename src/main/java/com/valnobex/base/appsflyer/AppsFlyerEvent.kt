/*
 * A closed set of analytics events, each holding the fixed name sent to AppsFlyer. OfferDetails is
 * the only class rather than an object, because each instance carries its own offer id.
 */
package com.valnobex.base.appsflyer

sealed class AppsFlyerEvent(
    val name: String
) {
    object Registration: AppsFlyerEvent("af_registration")
    object Login: AppsFlyerEvent("af_login")

    object AddInStoreReceipt: AppsFlyerEvent("af_add_in_store_receipt")
    object AddToMyOffers: AppsFlyerEvent("af_add_to_my_offers")
    object AddBiller: AppsFlyerEvent("af_add_biller")
    object SendPayment: AppsFlyerEvent("af_send_payment")
    class OfferDetails(val offerId: Long): AppsFlyerEvent("af_offer_details")

    object ReceiptAccepted: AppsFlyerEvent("af_receipt_accepted")
    object ReceiptRejected: AppsFlyerEvent("af_receipt_rejected")
}
