/*
 * Builds the navigation actions that leave the add-receipt screen. Three private NavDirections
 * data classes each pair a fixed action id with one typed argument, and the companion exposes
 * factory functions that return them as plain NavDirections. When navigation reads arguments, each
 * getter checks at runtime whether the argument type is Parcelable or Serializable and stores it
 * in a new Bundle under a fixed key. The other factory functions hold no local state and forward
 * to DashboardNavGraphDirections for the graph's global actions.
 */
package com.valnobex.receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection
import com.valnobex.receipt.processing.ReceiptProcessingBundle
import com.valnobex.receipt.processing.error.ProcessingErrorType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it is used only through its
 * companion.
 */
class AddReceiptFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal bundles compare equal and share a hash code.
   */
  private data class ActionAddReceiptFragmentToReceiptProcessingFragment(
    val receiptProcessingBundle: ReceiptProcessingBundle
  ) : NavDirections {
    override val actionId: Int = R.id.action_addReceiptFragment_to_receiptProcessingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so callers never share one.
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. The cast below is reached only after this check has passed.
        if (Parcelable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java)) {
          result.putParcelable("receiptProcessingBundle",
              this.receiptProcessingBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java)) {
          result.putSerializable("receiptProcessingBundle",
              this.receiptProcessingBundle as Serializable)
        } else {
          // This argument has no default. If its type supports neither interface, the getter
          // throws rather than returning a Bundle without it.
          throw UnsupportedOperationException(ReceiptProcessingBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Defaults to OffersSection.ALL, the same default as the companion factory.
   */
  private data class ActionAddReceiptFragmentToAllOffersMyOffersFragment(
    val offersSection: OffersSection = OffersSection.ALL
  ) : NavDirections {
    override val actionId: Int = R.id.action_addReceiptFragment_to_allOffersMyOffersFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // If OffersSection is neither Parcelable nor Serializable, no key is written and the
        // returned Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(OffersSection::class.java)) {
          result.putParcelable("offersSection", this.offersSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OffersSection::class.java)) {
          result.putSerializable("offersSection", this.offersSection as Serializable)
        }
        return result
      }
  }

  private data class ActionAddReceiptFragmentToReceiptProcessingErrorFragment(
    val processingErrorType: ProcessingErrorType = ProcessingErrorType.UNKNOWN
  ) : NavDirections {
    override val actionId: Int = R.id.action_addReceiptFragment_to_receiptProcessingErrorFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
          result.putParcelable("processingErrorType", this.processingErrorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
          // The value is stored under "processingErrorType", so the receiving screen must read it
          // with that same key.
          result.putSerializable("processingErrorType", this.processingErrorType as Serializable)
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers cannot reach the private data
   * classes or their fields.
   */
  companion object {
    fun actionAddReceiptFragmentToReceiptProcessingFragment(receiptProcessingBundle:
        ReceiptProcessingBundle): NavDirections =
        ActionAddReceiptFragmentToReceiptProcessingFragment(receiptProcessingBundle)

    fun actionAddReceiptFragmentToAllOffersMyOffersFragment(offersSection: OffersSection =
        OffersSection.ALL): NavDirections =
        ActionAddReceiptFragmentToAllOffersMyOffersFragment(offersSection)

    fun actionAddReceiptFragmentToReceiptProcessingErrorFragment(processingErrorType: ProcessingErrorType =
        ProcessingErrorType.UNKNOWN): NavDirections =
        ActionAddReceiptFragmentToReceiptProcessingErrorFragment(processingErrorType)

    /**
     * Global actions keep no state here; each call forwards to DashboardNavGraphDirections and
     * returns whatever it builds.
     */
    fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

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
     * offerId is passed through unchanged to the global action.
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
