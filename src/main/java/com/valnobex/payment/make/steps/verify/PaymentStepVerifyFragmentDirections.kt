/*
 * Collects, under this destination's name, the navigation actions it can take. Each factory
 * delegates to PaymentNavigationDirections and returns its NavDirections unchanged, so destination
 * ids and argument handling are defined there. This object adds no logic of its own beyond one
 * default argument.
 */
package com.valnobex.payment.make.steps.verify

import androidx.navigation.NavDirections
import com.valnobex.PaymentNavigationDirections
import com.valnobex.offers.offersList.OffersSection

/**
 * The private constructor allows no instances, so callers use only the companion functions.
 */
class PaymentStepVerifyFragmentDirections private constructor() {
  companion object {
    /**
     * This is the same action the fragment's closePayment uses, although the fragment calls
     * PaymentNavigationDirections directly rather than going through here.
     */
    fun actionPaymentNavigationPop(): NavDirections =
        PaymentNavigationDirections.actionPaymentNavigationPop()

    fun actionGlobalPurchaseFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalPurchaseFragment()

    /**
     * A caller that passes no section gets OffersSection.ALL. Any explicit section is forwarded as
     * given.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL): NavDirections =
        PaymentNavigationDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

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
     * The offerId is forwarded without any check, so validating it is left to the caller or the
     * destination.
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
     * Like every other factory here it takes no arguments and returns the delegated action as is.
     */
    fun actionGlobalAddBillFragment(): NavDirections =
        PaymentNavigationDirections.actionGlobalAddBillFragment()
  }
}
