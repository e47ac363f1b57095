/*
 * Supplies the moves available from the message screen as NavDirections objects for a
 * NavController. Three actions belong to this screen and wrap a fixed action id with no arguments.
 * The rest are inline forwards to InboxNavigationDirections, so callers get whatever that object
 * builds for the shared global actions. Only the offers list and offer details actions take
 * arguments, an OffersSection and an offer id.
 */
package com.valnobex.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.InboxNavigationDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection

/**
 * The inline forwards take no function parameters, for which Kotlin reports NOTHING_TO_INLINE; the
 * annotation silences that warning.
 */
@Suppress("NOTHING_TO_INLINE")
class MessageFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections that holds only the action id, so the target
     * receives an empty argument bundle.
     */
    public fun actionMessageFragmentToAddReceiptFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_messageFragment_to_addReceiptFragment)

    public fun actionMessageFragmentToPaymentHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_messageFragment_to_paymentHistoryFragment)

    public fun actionMessageFragmentToAddBillFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_messageFragment_to_addBillFragment)

    /**
     * Being inline, each forward adds no call of its own, and its result is exactly the object
     * InboxNavigationDirections returns.
     */
    public inline fun actionGlobalPurchaseFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalPurchaseFragment()

    /**
     * Leaving out the argument passes OffersSection.ALL on to the global action.
     */
    public inline fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection =
        OffersSection.ALL): NavDirections =
        InboxNavigationDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

    public inline fun actionGlobalOldBillsFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalOldBillsFragment()

    public inline fun actionGlobalWalletFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalWalletFragment()

    public inline fun actionGlobalAboutFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalAboutFragment()

    public inline fun actionGlobalLegalFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalLegalFragment()

    public inline fun actionGlobalHelpFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalHelpFragment()

    public inline fun actionGlobalFollowFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalFollowFragment()

    public inline fun actionGlobalFeedbackFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalFeedbackFragment()

    public inline fun actionGlobalAddPromoCodeFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalAddPromoCodeFragment()

    public inline fun actionGlobalSettingsFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalSettingsFragment()

    /**
     * offerId is passed through unchanged, and no check is made here on its value.
     */
    public inline fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        InboxNavigationDirections.actionGlobalOfferDetailsFragment(offerId)

    public inline fun actionGlobalExploreFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalExploreFragment()

    public inline fun actionGlobalPaymentHistoryFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalPaymentHistoryFragment()

    public inline fun actionGlobalAddReceiptFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalAddReceiptFragment()

    public inline fun actionGlobalAddBillFragment(): NavDirections =
        InboxNavigationDirections.actionGlobalAddBillFragment()
  }
}
