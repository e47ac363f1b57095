/*
 * Builds the navigation actions the purchase details screen can fire. The one action that belongs
 * to this screen carries a single url argument in a Bundle. Every other factory returns the
 * graph-wide action from DashboardNavGraphDirections unchanged, so a caller hands any result
 * straight to a NavController without knowing where it was defined.
 */
package com.valnobex.purchase.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection

/**
 * The private constructor leaves the companion factories as the only way in, so no instance is
 * ever made.
 */
class PurchaseDetailsFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with the same url compare equal.
   */
  private data class ActionPurchaseDetailsFragmentToWebViewFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_purchaseDetailsFragment_to_webViewFragment

    /**
     * A fresh Bundle is built on every read, so changing the one a navigator received does not
     * touch this action. The "url" key is the one WebViewFragmentArgs reads back; renaming it on
     * one side alone makes fromBundle throw for a missing argument.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    /**
     * Returns the private class only through the NavDirections interface.
     */
    public fun actionPurchaseDetailsFragmentToWebViewFragment(url: String): NavDirections =
        ActionPurchaseDetailsFragmentToWebViewFragment(url)

    public fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * Called without an argument, the offers screen opens on OffersSection.ALL.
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
     * The offer id is passed through as given; nothing here checks it.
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
