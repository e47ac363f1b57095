/*
 * Builds the NavDirections objects for the dashboard graph's global actions. Each companion
 * factory pairs an R.id action id with the arguments that destination reads. Actions with no data
 * use ActionOnlyNavDirections, whose argument Bundle is empty. The two actions that carry data use
 * private data classes, and their arguments getter builds a new Bundle on every read. Callers hand
 * the result to a NavController, and the private constructor leaves the companion as the only
 * entry point.
 */
package com.valnobex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.offers.offersList.OffersSection
import java.io.Serializable

class DashboardNavGraphDirections private constructor() {
  /**
   * Equality and hashCode come from offersSection, so two directions for the same section compare
   * equal. The default ALL matches the factory default.
   */
  private data class ActionGlobalAllOffersMyOffersFragment(
    public val offersSection: OffersSection = OffersSection.ALL
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_allOffersMyOffersFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the class, not on the value, so every call takes the same branch. The
        // value is stored under offersSection as Parcelable if possible, otherwise as
        // Serializable. If OffersSection is neither, the returned Bundle holds nothing.
        if (Parcelable::class.java.isAssignableFrom(OffersSection::class.java)) {
          result.putParcelable("offersSection", this.offersSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OffersSection::class.java)) {
          result.putSerializable("offersSection", this.offersSection as Serializable)
        }
        return result
      }
  }

  /**
   * offerId has no default, so callers must supply it. Any Long value, including 0 or a negative
   * one, is stored unchanged under offerId.
   */
  private data class ActionGlobalOfferDetailsFragment(
    public val offerId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_offerDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("offerId", this.offerId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalPurchaseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_purchaseFragment)

    /**
     * Calling with no argument gives section ALL, so actionGlobalAllOffersMyOffersFragment() and
     * actionGlobalAllOffersMyOffersFragment(OffersSection.ALL) yield equal directions.
     */
    public fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL): NavDirections = ActionGlobalAllOffersMyOffersFragment(offersSection)

    public fun actionGlobalOldBillsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_oldBillsFragment)

    public fun actionGlobalWalletFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_walletFragment)

    public fun actionGlobalAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_aboutFragment)

    public fun actionGlobalLegalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_legalFragment)

    public fun actionGlobalHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_helpFragment)

    public fun actionGlobalFollowFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_followFragment)

    public fun actionGlobalFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_feedbackFragment)

    public fun actionGlobalAddPromoCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_addPromoCodeFragment)

    public fun actionGlobalSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_settingsFragment)

    public fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections = ActionGlobalOfferDetailsFragment(offerId)

    public fun actionGlobalExploreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_exploreFragment)

    public fun actionGlobalPaymentHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_paymentHistoryFragment)

    public fun actionGlobalAddReceiptFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_addReceiptFragment)

    public fun actionGlobalAddBillFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_addBillFragment)
  }
}
