/*
 * Builds the navigation actions available from the inbox screen. Opening a message uses a local
 * action that packs the message id into a Bundle. Every other function forwards to the matching
 * function in InboxNavigationDirections with its arguments unchanged. The private constructor
 * leaves the companion functions as the only entry points, and each returns a NavDirections for a
 * NavController to navigate with.
 */
package com.valnobex.inbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnobex.InboxNavigationDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection

class InboxFragmentDirections private constructor() {
  /**
   * Being a data class, two instances for the same messageId compare equal and share a hash code.
   */
  private data class ActionInboxFragmentToMessageFragment(val messageId: Long) : NavDirections {
    override val actionId = R.id.action_inboxFragment_to_messageFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so changing a returned Bundle does not
        // affect later reads.
        val result = Bundle()
        // The receiving screen has to read the id under this same key.
        result.putLong("messageId", this.messageId)
        return result
      }
  }

  companion object {
    fun actionInboxFragmentToMessageFragment(messageId: Long): NavDirections =
        ActionInboxFragmentToMessageFragment(messageId)

    fun actionGlobalPurchaseFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalPurchaseFragment()

    /**
     * Called with no argument, the offers screen opens on OffersSection.ALL.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL):
        NavDirections = InboxNavigationDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

    fun actionGlobalOldBillsFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalOldBillsFragment()

    fun actionGlobalWalletFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalWalletFragment()

    fun actionGlobalAboutFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalAboutFragment()

    fun actionGlobalLegalFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalLegalFragment()

    fun actionGlobalHelpFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalHelpFragment()

    fun actionGlobalFollowFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalFollowFragment()

    fun actionGlobalFeedbackFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalFeedbackFragment()

    fun actionGlobalAddPromoCodeFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalAddPromoCodeFragment()

    fun actionGlobalSettingsFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalSettingsFragment()

    fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        InboxNavigationDirections.actionGlobalOfferDetailsFragment(offerId)

    fun actionGlobalExploreFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalExploreFragment()

    fun actionGlobalPaymentHistoryFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalPaymentHistoryFragment()

    fun actionGlobalAddReceiptFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalAddReceiptFragment()

    fun actionGlobalAddBillFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalAddBillFragment()
  }
}
