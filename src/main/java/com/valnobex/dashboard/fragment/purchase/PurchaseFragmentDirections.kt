/*
 * Builds the NavDirections for each navigation the purchase screen can start. Two private data
 * classes pack their arguments into a Bundle, and one action carries no arguments. The global
 * actions delegate to DashboardNavGraphDirections. The private constructor means callers reach all
 * of these only through the companion factories.
 */
package com.valnobex.dashboard.fragment.purchase

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection
import com.valnobex.purchase.details.PurchaseViewType
import com.valnobex.purchase.filter.PurchasesFilterMessage

import java.io.Serializable

class PurchaseFragmentDirections private constructor() {
  /**
   * The arguments getter has no backing field, so each read builds a new Bundle from the held
   * message.
   */
  private data class ActionPurchaseFragmentToPurchaseFilterDialogFragment(
    val purchaseFilterMessage: PurchasesFilterMessage
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_purchaseFragment_to_purchaseFilterDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument type is checked at runtime, and Parcelable wins when both interfaces apply.
        // Both branches use the key purchaseFilterMessage.
        if (Parcelable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java)) {
          result.putParcelable("purchaseFilterMessage", this.purchaseFilterMessage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java)) {
          result.putSerializable("purchaseFilterMessage", this.purchaseFilterMessage as
              Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the action is created,
          // whenever the message type is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(PurchasesFilterMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * purchaseViewType defaults to UNKNOWN, so a caller passing only an id still sends a view type.
   */
  private data class ActionPurchaseFragmentToPurchaseDetailsFragment(
    val purchaseId: Long,
    val purchaseViewType: PurchaseViewType = PurchaseViewType.UNKNOWN
  ) : NavDirections {
    override val actionId: Int = R.id.action_purchaseFragment_to_purchaseDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // purchaseId is always written as a primitive long under the key purchaseId.
        result.putLong("purchaseId", this.purchaseId)
        // Unlike the filter action there is no else branch here. If PurchaseViewType is neither
        // Parcelable nor Serializable, the key is left out and the Bundle holds only purchaseId.
        if (Parcelable::class.java.isAssignableFrom(PurchaseViewType::class.java)) {
          result.putParcelable("purchaseViewType", this.purchaseViewType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseViewType::class.java)) {
          result.putSerializable("purchaseViewType", this.purchaseViewType as Serializable)
        }
        return result
      }
  }

  companion object {
    /**
     * With no arguments to carry, ActionOnlyNavDirections wrapping just the action id is enough.
     */
    fun actionPurchaseFragmentToAddReceiptFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_purchaseFragment_to_addReceiptFragment)

    fun actionPurchaseFragmentToPurchaseFilterDialogFragment(purchaseFilterMessage:
        PurchasesFilterMessage): NavDirections =
        ActionPurchaseFragmentToPurchaseFilterDialogFragment(purchaseFilterMessage)

    /**
     * This default matches the data class default, so omitting the view type yields UNKNOWN on
     * either path.
     */
    fun actionPurchaseFragmentToPurchaseDetailsFragment(purchaseId: Long,
        purchaseViewType: PurchaseViewType = PurchaseViewType.UNKNOWN): NavDirections =
        ActionPurchaseFragmentToPurchaseDetailsFragment(purchaseId, purchaseViewType)

    /**
     * From here on, each factory forwards unchanged to DashboardNavGraphDirections, so their
     * action ids and argument packing come from the shared dashboard graph.
     */
    fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * offersSection falls back to ALL when the caller omits it.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection =
        OffersSection.ALL): NavDirections =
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
     * offerId is passed through as given, with no check here.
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
