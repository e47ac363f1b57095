/*
 * Builds the navigation actions that screens in the payment graph pass to a NavController. The
 * constructor is private, so callers only use the companion's factory functions. The pop action
 * uses this graph's own action id and carries no arguments. Every other function forwards to the
 * dashboard graph's directions, so payment screens reach the same global destinations with the
 * same ids and arguments.
 */
package com.valnobex

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.offers.offersList.OffersSection

public class PaymentNavigationDirections private constructor() {
  public companion object {
    /**
     * Wraps only the action id, with no argument bundle; what the pop removes from the back stack
     * is set by that action in the graph resource.
     */
    public fun actionPaymentNavigationPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentNavigation_pop)

    public fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * When no section is given, the offers screen opens on OffersSection.ALL; any other section is
     * passed through unchanged.
     */
    public fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection =
        OffersSection.ALL): NavDirections =
        DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

    public fun actionGlobalOldBillsFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalOldBillsFragment()

    public fun actionGlobalWalletFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalWalletFragment()

    public fun actionGlobalAboutFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAboutFragment()

    public fun actionGlobalLegalFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalLegalFragment()

    public fun actionGlobalHelpFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalHelpFragment()

    public fun actionGlobalFollowFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalFollowFragment()

    public fun actionGlobalFeedbackFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalFeedbackFragment()

    public fun actionGlobalAddPromoCodeFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddPromoCodeFragment()

    public fun actionGlobalSettingsFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalSettingsFragment()

    /**
     * The offer id is forwarded as is, with no range check here.
     */
    public fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

    public fun actionGlobalExploreFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalExploreFragment()

    public fun actionGlobalPaymentHistoryFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

    public fun actionGlobalAddReceiptFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

    public fun actionGlobalAddBillFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddBillFragment()
  }
}
