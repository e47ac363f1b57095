/*
 * Builds the navigation actions available from the payment history screen. One local action leads
 * to payment details and carries the payment id in an argument bundle. Every other factory
 * delegates to DashboardNavGraphDirections for destinations shared across the dashboard graph.
 * With its constructor private, the class is used only through its companion object, whose methods
 * return NavDirections for a NavController to follow.
 */
package com.valnobex.payment.history

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection

class PaymentHistoryFragmentDirections private constructor() {
  /**
   * Private, so callers see only the NavDirections interface; as a data class, two actions with
   * the same paymentId compare equal.
   */
  private data class ActionPaymentHistoryFragmentToPaymentDetailsFragment(
    public val paymentId: Long,
  ) : NavDirections {
    /**
     * Names the graph action from the history screen to the details screen.
     */
    public override val actionId: Int =
        R.id.action_paymentHistoryFragment_to_paymentDetailsFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Stored under the key paymentId; the receiving screen has to read the same key to get the
        // value.
        result.putLong("paymentId", this.paymentId)
        return result
      }
  }

  public companion object {
    /**
     * The only factory here that builds its own action; the rest return actions from the dashboard
     * graph.
     */
    public fun actionPaymentHistoryFragmentToPaymentDetailsFragment(paymentId: Long):
        NavDirections = ActionPaymentHistoryFragmentToPaymentDetailsFragment(paymentId)

    public fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * When called without an argument, the offers screen opens on OffersSection.ALL.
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
