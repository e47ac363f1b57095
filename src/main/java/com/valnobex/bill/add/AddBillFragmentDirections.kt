/*
 * Collects the navigation actions available from the add-bill screen as factory functions
 * returning NavDirections. The private constructor leaves the companion functions as the only
 * entry point. One action is local to this screen and carries no arguments. All the others forward
 * to the dashboard graph's global actions, so any dashboard-level destination can be reached from
 * here.
 */
package com.valnobex.bill.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection

class AddBillFragmentDirections private constructor() {
  companion object {
    /**
     * Wraps the pop action's resource id with no arguments; AddBillFragment navigates with it
     * after a successful add.
     */
    fun actionAddBillFragmentPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBillFragment_pop)

    fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * Callers that omit the section get OffersSection.ALL, which is then forwarded unchanged.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL):
        NavDirections =
        DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

    fun actionGlobalOldBillsFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalOldBillsFragment()

    fun actionGlobalWalletFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalWalletFragment()

    fun actionGlobalAboutFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAboutFragment()

    fun actionGlobalLegalFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalLegalFragment()

    fun actionGlobalHelpFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalHelpFragment()

    fun actionGlobalFollowFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalFollowFragment()

    fun actionGlobalFeedbackFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalFeedbackFragment()

    fun actionGlobalAddPromoCodeFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddPromoCodeFragment()

    fun actionGlobalSettingsFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalSettingsFragment()

    /**
     * The offer id is passed straight through; no range or existence check happens here.
     */
    fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

    fun actionGlobalExploreFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalExploreFragment()

    fun actionGlobalPaymentHistoryFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

    fun actionGlobalAddReceiptFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

    /**
     * Targets the add-bill destination itself through the global action, as the other dashboard
     * entries do.
     */
    fun actionGlobalAddBillFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddBillFragment()
  }
}
