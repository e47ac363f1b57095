/*
 * Builds NavDirections for leaving the confirm step. Two functions wrap action ids that belong to
 * this destination in ActionOnlyNavDirections, which carry no arguments. Every other function
 * forwards to PaymentNavigationDirections. That gives this fragment access to the enclosing
 * graph's pop action and its global actions under the same companion.
 */
package com.valnobex.payment.make.steps.confirm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.PaymentNavigationDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class PaymentStepConfirmFragmentDirections private constructor() {
  companion object {
    /**
     * Called by the fragment's navigateToVerify once a PaymentSuccess event arrives.
     */
    public fun actionPaymentStepConfirmFragmentToPaymentStepVerifyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentStepConfirmFragment_to_paymentStepVerifyFragment)

    /**
     * Pops the confirm destination; like the action above, it carries no arguments.
     */
    public fun actionPaymentStepConfirmFragmentPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentStepConfirmFragment_pop)

    /**
     * Forwarded unchanged, so its behaviour is defined by PaymentNavigationDirections and not
     * here.
     */
    public fun actionPaymentNavigationPop(): NavDirections =
        PaymentNavigationDirections.actionPaymentNavigationPop()

    public fun actionGlobalPurchaseFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalPurchaseFragment()

    /**
     * When no section is given, OffersSection.ALL is passed on.
     */
    public fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection =
        OffersSection.ALL): NavDirections =
        PaymentNavigationDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

    public fun actionGlobalOldBillsFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalOldBillsFragment()

    public fun actionGlobalWalletFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalWalletFragment()

    public fun actionGlobalAboutFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAboutFragment()

    public fun actionGlobalLegalFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalLegalFragment()

    public fun actionGlobalHelpFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalHelpFragment()

    public fun actionGlobalFollowFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalFollowFragment()

    public fun actionGlobalFeedbackFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalFeedbackFragment()

    public fun actionGlobalAddPromoCodeFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAddPromoCodeFragment()

    public fun actionGlobalSettingsFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalSettingsFragment()

    /**
     * offerId is handed through as the only argument of the global offer-details action.
     */
    public fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        PaymentNavigationDirections.actionGlobalOfferDetailsFragment(offerId)

    /**
     * From here to the end, each global action takes no arguments and only forwards.
     */
    public fun actionGlobalExploreFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalExploreFragment()

    public fun actionGlobalPaymentHistoryFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalPaymentHistoryFragment()

    public fun actionGlobalAddReceiptFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAddReceiptFragment()

    public fun actionGlobalAddBillFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAddBillFragment()
  }
}
