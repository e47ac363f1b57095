/*
 * Provides navigation directions for the settings screen. Three local actions lead to the
 * delete-account, change-email and change-PIN destinations, each built as an argument-free
 * ActionOnlyNavDirections from a resource id. The rest forward to the dashboard graph's global
 * actions, the same set the legal screen's directions expose. The class cannot be instantiated, so
 * callers use the companion functions.
 */
package com.valnobex.menu.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection

class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id with empty arguments. The id has to be an
     * action reachable from the current destination, or the navigation call throws at runtime.
     */
    fun actionSettingsFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_deleteAccountFragment)

    fun actionSettingsFragmentToChangeEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_changeEmailFragment)

    fun actionSettingsFragmentToChangePinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePinFragment)

    /**
     * From here on, each function delegates unchanged to the dashboard graph directions, which
     * lets the same call work from any screen in that graph.
     */
    fun actionGlobalPurchaseFragment(): NavDirections =
        DashboardNavGraphDirections.actionGlobalPurchaseFragment()

    /**
     * Called with no argument, this opens the ALL section.
     */
    fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL):
        NavDirections = DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(
        offersSection)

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
     * The offer id passes through unchanged, with no validation at this level.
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
