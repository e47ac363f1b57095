/*
 * Turns requests from the message screen into NavController moves. The controller is looked up
 * once, when the navigator is built, so construction has to happen while the fragment can already
 * find its NavController. After that, each method builds one action from MessageFragmentDirections
 * and hands it to safeNavigate.
 */
package com.valnobex.message

import androidx.navigation.fragment.findNavController
import com.valnobex.base.navigation.safeNavigate

/**
 * Handles navigation for MessageFragment using safeNavigate.
 */
class MessageFragmentNavigator(
    messageFragment: MessageFragment
) {
    /**
     * Held for the navigator's whole lifetime, so every method uses this same controller even if
     * the fragment's state changes later.
     */
    val navController = messageFragment.findNavController()

    fun navigateToSettings() {
        val directions = MessageFragmentDirections.actionGlobalSettingsFragment()
        navController.safeNavigate(directions)
    }

    fun navigateToPromoCodes() {
        val directions = MessageFragmentDirections.actionGlobalAddPromoCodeFragment()
        navController.safeNavigate(directions)
    }

    fun navigateToOfferDetails(offerId: Long) {
        val directions = MessageFragmentDirections.actionGlobalOfferDetailsFragment(offerId)
        navController.safeNavigate(directions)
    }

    fun navigateToOffers() {
        // No section is given, so the offers list receives the default OffersSection.ALL.
        val directions = MessageFragmentDirections.actionGlobalAllOffersMyOffersFragment()
        navController.safeNavigate(directions)
    }

    fun navigateToTransactions() {
        val directions = MessageFragmentDirections.actionGlobalPurchaseFragment()
        navController.safeNavigate(directions)
    }

    fun navigateToBills() {
        val directions = MessageFragmentDirections.actionGlobalOldBillsFragment()
        navController.safeNavigate(directions)
    }

    /**
     * Add receipt, payment history and add bill use this screen's own action ids, even though
     * global actions to the same targets exist.
     */
    fun navigateToAddReceipt() {
        val directions = MessageFragmentDirections.actionMessageFragmentToAddReceiptFragment()
        navController.safeNavigate(directions)
    }

    fun navigateToPaymentHistory() {
        val directions = MessageFragmentDirections.actionMessageFragmentToPaymentHistoryFragment()
        navController.safeNavigate(directions)
    }

    fun navigateToAddBill() {
        val directions = MessageFragmentDirections.actionMessageFragmentToAddBillFragment()
        navController.safeNavigate(directions)
    }
}
