/*
 * Builds the NavDirections objects for every move away from the offers list screen. Two actions
 * belong to this screen: opening offer details, which carries an offerId, and opening add-receipt,
 * which carries no arguments. Every other factory forwards to DashboardNavGraphDirections, so the
 * action ids and argument keys for those moves come from there.
 */
package com.valnobex.offers.offersList

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R

/**
 * The private constructor means the class is never instantiated, and callers use only the
 * companion factories.
 */
class AllOffersMyOffersFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same offerId are equal and share a hash code.
     */
    private data class ActionAllOffersMyOffersFragmentToOfferDetailsFragment(
        val offerId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_allOffersMyOffersFragment_to_offerDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("offerId", this.offerId)
                return result
            }
    }

    companion object {
        fun actionAllOffersMyOffersFragmentToOfferDetailsFragment(offerId: Long): NavDirections =
            ActionAllOffersMyOffersFragmentToOfferDetailsFragment(offerId)

        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
         * argument Bundle.
         */
        fun actionAllOffersMyOffersFragmentToAddReceiptFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_allOffersMyOffersFragment_to_addReceiptFragment)

        fun actionGlobalPurchaseFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalPurchaseFragment()

        /**
         * With no argument given, this navigates with OffersSection.ALL, which matches the default
         * in AllOffersMyOffersFragmentArgs.
         */
        fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = com.valnobex.offers.offersList.OffersSection.ALL): NavDirections = DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

        fun actionGlobalOldBillsFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalOldBillsFragment()

        fun actionGlobalWalletFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalWalletFragment()

        fun actionGlobalAboutFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAboutFragment()

        fun actionGlobalLegalFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalLegalFragment()

        fun actionGlobalHelpFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalHelpFragment()

        fun actionGlobalFollowFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalFollowFragment()

        fun actionGlobalFeedbackFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalFeedbackFragment()

        fun actionGlobalAddPromoCodeFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddPromoCodeFragment()

        fun actionGlobalSettingsFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalSettingsFragment()

        /**
         * This takes an offerId like the action above but goes through the dashboard graph's
         * global action instead of this screen's own action id.
         */
        fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections = DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

        fun actionGlobalExploreFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalExploreFragment()

        fun actionGlobalPaymentHistoryFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

        fun actionGlobalAddReceiptFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

        fun actionGlobalAddBillFragment(): NavDirections = DashboardNavGraphDirections.actionGlobalAddBillFragment()
    }
}
