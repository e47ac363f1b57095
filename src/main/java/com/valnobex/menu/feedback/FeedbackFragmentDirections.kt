/*
 * Gives the feedback screen a companion-only set of factory functions, each returning the
 * NavDirections built by the same-named function on DashboardNavGraphDirections, so callers can
 * reach any global dashboard destination from here without referring to the dashboard graph class.
 */
package com.valnobex.menu.feedback

import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.offers.offersList.OffersSection

/**
 * The private constructor leaves the companion functions as the only way to use the class.
 */
class FeedbackFragmentDirections private constructor() {
  companion object {
    /**
     * This class only builds directions; navigating with them is left to whoever calls these
     * functions.
     */
    fun actionGlobalPurchaseFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * When no section is given, OffersSection.ALL is forwarded; any other value goes through
     * unchanged.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL): NavDirections =
        DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

    fun actionGlobalOldBillsFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalOldBillsFragment()

    fun actionGlobalWalletFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalWalletFragment()

    fun actionGlobalAboutFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAboutFragment()

    fun actionGlobalLegalFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalLegalFragment()

    fun actionGlobalHelpFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalHelpFragment()

    fun actionGlobalFollowFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalFollowFragment()

    fun actionGlobalFeedbackFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalFeedbackFragment()

    fun actionGlobalAddPromoCodeFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddPromoCodeFragment()

    fun actionGlobalSettingsFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalSettingsFragment()

    /**
     * offerId is forwarded without any check in this function.
     */
    fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

    fun actionGlobalExploreFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalExploreFragment()

    fun actionGlobalPaymentHistoryFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

    fun actionGlobalAddReceiptFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

    /**
     * Like every function here, it keeps no state in this class and returns the dashboard graph's
     * result directly.
     */
    fun actionGlobalAddBillFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddBillFragment()
  }
}
