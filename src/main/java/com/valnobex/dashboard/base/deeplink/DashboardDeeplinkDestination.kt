/*
 * Lists the dashboard screens a deep link can open as a sealed hierarchy and turns each into
 * something the caller can act on. In-app screens become NavDirections from the dashboard nav
 * graph. A web link stays a plain URL string.
 */
package com.valnobex.dashboard.base.deeplink

import androidx.navigation.NavDirections
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.DashboardNavGraphDirections

sealed class DashboardDeeplinkDestination {
    /**
     * The id is passed on as the offerId argument of the offer details action.
     */
    data class Offer(val offerId: Long) : DashboardDeeplinkDestination()
    object Wallet : DashboardDeeplinkDestination()
    object Transactions : DashboardDeeplinkDestination()
    object Shopping : DashboardDeeplinkDestination()
    object Bills : DashboardDeeplinkDestination()
    object AddBill : DashboardDeeplinkDestination()
    object PaymentHistory : DashboardDeeplinkDestination()
    object AddReceipt : DashboardDeeplinkDestination()
    object Settings : DashboardDeeplinkDestination()
    /**
     * Holds the deep-link string exactly as it was received.
     */
    data class WebUrl(val url: String) : DashboardDeeplinkDestination()

    companion object {
        /**
         * Left holds NavDirections for in-app screens and Right holds the URL for WebUrl. For
         * example, Offer(42) gives Left with offer-details directions whose offerId is 42. The
         * when covers every subclass with no else branch, so adding a subclass means adding a
         * branch here.
         */
        fun toNavDirections(destination: DashboardDeeplinkDestination): Either<NavDirections, String> = when (destination) {
            is WebUrl -> destination.url.right()
            is Wallet -> DashboardNavGraphDirections.actionGlobalWalletFragment().left()
            is Transactions -> DashboardNavGraphDirections.actionGlobalPurchaseFragment().left()
            is Shopping -> DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment().left()
            is Bills -> DashboardNavGraphDirections.actionGlobalOldBillsFragment().left()
            is AddBill -> DashboardNavGraphDirections.actionGlobalAddBillFragment().left()
            is AddReceipt -> DashboardNavGraphDirections.actionGlobalAddReceiptFragment().left()
            is Offer -> DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId = destination.offerId).left()
            is PaymentHistory -> DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment().left()
            is Settings -> DashboardNavGraphDirections.actionGlobalSettingsFragment().left()
        }
    }
}
