/*
 * Builds navigation directions for leaving the old bills screen. Local actions without arguments
 * become ActionOnlyNavDirections holding just their action id. The payment action wraps its
 * BillPaymentInput in a private data class that packs it into a Bundle when asked. The global
 * actions forward to DashboardNavGraphDirections, so their ids and arguments are decided there.
 * The class has a private constructor and is used only through its companion functions.
 */
package com.valnobex.dashboard.fragment.bills.old

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection
import com.valnobex.payment.make.BillPaymentInput
import java.io.Serializable

public class OldBillsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal billPaymentInput compare equal; arguments is a
   * getter, so a new Bundle is built on every read.
   */
  private data class ActionOldBillsFragmentToPaymentNavigation(
    public val billPaymentInput: BillPaymentInput
  ) : NavDirections {
    public override val actionId: Int = R.id.action_oldBillsFragment_to_paymentNavigation

    /**
     * The casts below may name a type that does not implement the interface, so the compiler
     * warning is silenced; the isAssignableFrom checks pick at run time which cast runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored as a Parcelable under the key billPaymentInput.
        if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
          result.putParcelable("billPaymentInput", this.billPaymentInput as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
          result.putSerializable("billPaymentInput", this.billPaymentInput as Serializable)
        } else {
          // Reached only when BillPaymentInput implements neither interface; reading arguments
          // then throws instead of returning a Bundle.
          throw UnsupportedOperationException(BillPaymentInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionOldBillsFragmentToAddReceiptFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_oldBillsFragment_to_addReceiptFragment)

    public fun actionOldBillsFragmentToPaymentHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_oldBillsFragment_to_paymentHistoryFragment)

    /**
     * The only local action with an argument; the input is held as is and packed only when
     * arguments is read.
     */
    public fun actionOldBillsFragmentToPaymentNavigation(billPaymentInput: BillPaymentInput): NavDirections =
        ActionOldBillsFragmentToPaymentNavigation(billPaymentInput)

    public fun actionOldBillsFragmentToAddBillFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_oldBillsFragment_to_addBillFragment)

    public fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * offersSection defaults to OffersSection.ALL, so callers may omit it.
     */
    public fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL):
        NavDirections = DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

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
