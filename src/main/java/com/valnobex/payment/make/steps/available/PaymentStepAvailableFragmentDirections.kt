/*
 * Builds NavDirections for leaving the available-payment step: one local action leads to the
 * confirm step, and every other function forwards to PaymentNavigationDirections so the global
 * destinations of the payment graph are reachable from here. The private constructor leaves only
 * the companion functions usable. Only the offers-list and offer-details actions take arguments.
 */
package com.valnobex.payment.make.steps.available

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.PaymentNavigationDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection

class PaymentStepAvailableFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id with an empty argument bundle, so the
     * confirm destination receives nothing through this call.
     */
    fun actionPaymentStepAvailableFragmentToPaymentStepConfirmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentStepAvailableFragment_to_paymentStepConfirmFragment)

    fun actionPaymentNavigationPop(): NavDirections =
        PaymentNavigationDirections.actionPaymentNavigationPop()

    /**
     * Each global action below only forwards to PaymentNavigationDirections, so changing a
     * destination or its arguments there changes it here as well.
     */
    fun actionGlobalPurchaseFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalPurchaseFragment()

    /**
     * Callers may omit the section; ALL is passed unless another OffersSection is given.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL):
        NavDirections = PaymentNavigationDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

    fun actionGlobalOldBillsFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalOldBillsFragment()

    fun actionGlobalWalletFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalWalletFragment()

    fun actionGlobalAboutFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAboutFragment()

    fun actionGlobalLegalFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalLegalFragment()

    fun actionGlobalHelpFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalHelpFragment()

    fun actionGlobalFollowFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalFollowFragment()

    fun actionGlobalFeedbackFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalFeedbackFragment()

    fun actionGlobalAddPromoCodeFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAddPromoCodeFragment()

    fun actionGlobalSettingsFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalSettingsFragment()

    /**
     * offerId is forwarded unchanged as the only argument of the offer-details action.
     */
    fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
        PaymentNavigationDirections.actionGlobalOfferDetailsFragment(offerId)

    fun actionGlobalExploreFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalExploreFragment()

    fun actionGlobalPaymentHistoryFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalPaymentHistoryFragment()

    fun actionGlobalAddReceiptFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAddReceiptFragment()

    /**
     * Like the other global actions, this takes no arguments and returns whatever
     * PaymentNavigationDirections builds.
     */
    fun actionGlobalAddBillFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAddBillFragment()
  }
}
