/*
 * Gives the explore screen navigation actions that each delegate to the same-named global action
 * on DashboardNavGraphDirections. Callers can then build NavDirections from this screen's own
 * directions class. The class cannot be instantiated. Every factory is on the companion object,
 * returns the NavDirections produced by its counterpart, and forwards any argument unchanged.
 */
package com.valnobex.explore

import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.offers.offersList.OffersSection

@Suppress("UNUSED_PARAMETER")
class ExploreFragmentDirections private constructor() {
  /**
   * Members are called as ExploreFragmentDirections.actionGlobalX() with no instance.
   */
  companion object {
    fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * The OffersSection.ALL default lets callers omit the section; a given value is forwarded as
     * the destination's argument.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL):
        NavDirections = DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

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
     * No range check happens here, so any Long, including zero or a negative value, reaches the
     * destination.
     */
    fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

    fun actionGlobalExploreFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalExploreFragment()

    fun actionGlobalPaymentHistoryFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

    fun actionGlobalAddReceiptFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

    fun actionGlobalAddBillFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddBillFragment()
  }
}
