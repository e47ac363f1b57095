/*
 * Builds the NavDirections that lead away from the offer details screen. Local actions pair an
 * R.id action id with an argument Bundle. Most of them carry no arguments, but the move to the
 * all-offers screen packs an offersSection that defaults to OffersSection.ALL. The global actions
 * only forward to DashboardNavGraphDirections with the same parameters. Because the constructor is
 * private, callers reach every action through the companion functions.
 */
package com.valnobex.offers.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection
import java.io.Serializable

class OfferDetailsFragmentDirections private constructor() {
  /**
   * Stays private, so callers only ever see it as NavDirections. Being a data class, two instances
   * with the same offersSection are equal.
   */
  private data class ActionOfferDetailsFragmentToAllOffersMyOffersFragment(
    public val offersSection: OffersSection = OffersSection.ALL
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_offerDetailsFragment_to_allOffersMyOffersFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the storage type at run time. Parcelable is checked first and wins if
        // OffersSection is both. If it is neither, the Bundle is returned empty and the argument
        // is dropped without an error.
        if (Parcelable::class.java.isAssignableFrom(OffersSection::class.java)) {
          result.putParcelable("offersSection", this.offersSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OffersSection::class.java)) {
          result.putSerializable("offersSection", this.offersSection as Serializable)
        }
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id and an empty argument Bundle.
     */
    public fun actionOfferDetailsFragmentToPurchaseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerDetailsFragment_to_purchaseFragment)

    /**
     * Omitting offersSection gives the ALL section, matching the default on the data class.
     */
    public
        fun actionOfferDetailsFragmentToAllOffersMyOffersFragment(offersSection: OffersSection =
        OffersSection.ALL): NavDirections =
        ActionOfferDetailsFragmentToAllOffersMyOffersFragment(offersSection)

    public fun actionOfferDetailsFragmentToAddReceiptFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerDetailsFragment_to_addReceiptFragment)

    public
        fun actionOfferDetailsFragmentToOfferLinkRedirectingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerDetailsFragment_to_offerLinkRedirectingFragment)

    /**
     * Each global action returns whatever DashboardNavGraphDirections builds, so its action id and
     * arguments are defined there, not here.
     */
    public fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * Keeps the same ALL default as the local action, so both routes open the same section when no
     * argument is given.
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
     * The offerId is forwarded unchanged. A screen reading it through OfferDetailsFragmentArgs
     * would expect it under the "offerId" key.
     */
    public fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

    public fun actionGlobalExploreFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalExploreFragment()

    public fun actionGlobalPaymentHistoryFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

    public fun actionGlobalAddReceiptFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

    /**
     * This is the last forwarder. Adding a global action here also needs the matching function in
     * DashboardNavGraphDirections.
     */
    public fun actionGlobalAddBillFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalAddBillFragment()
  }
}
