/*
 * Gathers the wallet screen's ways out. Each navigate or open method turns one destination into a
 * call on the fragment's NavController, mostly through safeNavigate with a global action from the
 * dashboard graph. The two hint methods show the same confirm-only dialog for a HintMessage.
 */
package com.valnobex.dashboard.fragment.wallet

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.base.dialog.Dialog
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.domain.purchase.entity.HintMessage

class WalletFragmentNavigator(
    walletFragment: Fragment
) {

    /**
     * The controller is looked up on first navigation and kept after that, so building the
     * navigator does not touch the fragment's navigation state.
     */
    private val navController: NavController by lazy { walletFragment.findNavController() }

    fun navigateToTransactions() {
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalPurchaseFragment())
    }

    fun navigateToAddReceipt() {
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalAddReceiptFragment())
    }

    /**
     * The inbox is a nested graph with no action leading into it, so its graph id is the target.
     */
    fun navigateToInboxMessages() {
        // Unlike the other destinations, this one uses plain navigate instead of safeNavigate.
        navController.navigate(R.id.inboxNavigation)
    }

    fun navigateToOffers() {
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment())
    }

    fun openBills() {
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalOldBillsFragment())
    }

    fun navigateToPaymentHistory() {
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment())
    }

    fun openAddBill() {
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalAddBillFragment())
    }

    fun navigateToAddPromoCode() {
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalAddPromoCodeFragment())
    }

    fun navigateToOfferDetails(offerId: Long) {
        // The offer id goes to the details screen as the action's argument.
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId))
    }

    fun navigateToSettings() {
        navController.safeNavigate(DashboardNavGraphDirections.actionGlobalSettingsFragment())
    }

    fun openPendingUnitsHintDialog(context: Context, hint: HintMessage) {
        openHintDialog(context, hint)
    }

    fun openAvailableUnitsHintDialog(context: Context, hint: HintMessage) {
        openHintDialog(context, hint)
    }

    /**
     * Both hint methods end here, so the pending and available hints differ only in the
     * HintMessage they pass. The dialog has only the confirmation button, and isCancelable is
     * true.
     */
    private fun openHintDialog(context: Context, hint: HintMessage) {
        Dialog.show(
            context,
            DialogParams(
                title = hint.title.toUiText(),
                message = hint.text.toUiText(),
                confirmButtonText = R.string.dialog_confirmation.toUiText(),
                isCancelable = true
            )
        )
    }
}
