/*
 * Exposes, for the follow screen, factory functions that each forward to the same-named function
 * on DashboardNavGraphDirections and return its NavDirections, letting code tied to this screen
 * reach every global dashboard destination without naming the graph class directly.
 */
package com.valnobex.menu.follow

import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.offers.offersList.OffersSection

/**
 * No instances can be made; the companion object is the whole API.
 */
class FollowFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPurchaseFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * Omitting offersSection forwards OffersSection.ALL; a passed value goes through unchanged.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL): NavDirections =
        DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

    fun actionGlobalOldBillsFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalOldBillsFragment()

    fun actionGlobalWalletFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalWalletFragment()

    fun actionGlobalAboutFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAboutFragment()

    fun actionGlobalLegalFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalLegalFragment()

    fun actionGlobalHelpFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalHelpFragment()

    /**
     * Also available here, so a call can target the follow screen from itself, like any other
     * global action.
     */
    fun actionGlobalFollowFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalFollowFragment()

    fun actionGlobalFeedbackFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalFeedbackFragment()

    fun actionGlobalAddPromoCodeFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddPromoCodeFragment()

    fun actionGlobalSettingsFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalSettingsFragment()

    /**
     * offerId is passed on as given; this function adds no check or conversion.
     */
    fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

    fun actionGlobalExploreFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalExploreFragment()

    fun actionGlobalPaymentHistoryFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

    fun actionGlobalAddReceiptFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

    /**
     * Returns directly what the dashboard graph function returns, as all functions here do.
     */
    fun actionGlobalAddBillFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddBillFragment()
  }
}
