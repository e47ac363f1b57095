/*
 * Builds NavDirections for this screen by delegating each call to the global action of the same
 * name on DashboardNavGraphDirections. Any dashboard destination can therefore be reached from
 * here with the same arguments the graph defines. The private constructor with only companion
 * members means callers use the class statically and never create an instance.
 */
package com.valnobex.offers.link.redirecting

import androidx.navigation.NavDirections

import com.valnobex.DashboardNavGraphDirections
import com.valnobex.offers.offersList.OffersSection

class OfferLinkRedirectingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPurchaseFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * With no argument the all-offers section is opened, so
     * actionGlobalAllOffersMyOffersFragment() equals passing OffersSection.ALL.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL): NavDirections
        = DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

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
     * The offer id is passed through unchanged as the destination's argument.
     */
    fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

    fun actionGlobalExploreFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalExploreFragment()

    fun actionGlobalPaymentHistoryFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

    fun actionGlobalAddReceiptFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

    fun actionGlobalAddBillFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddBillFragment()
  }
}
