/*
 * Provides the change-email screen's navigation actions as companion functions. Each one returns
 * the matching global action from DashboardNavGraphDirections, passing any arguments through
 * unchanged, so this screen can reach shared dashboard destinations through its own directions
 * type.
 */
package com.valnobex.menu.settings.changeemail

import com.valnobex.DashboardNavGraphDirections
import com.valnobex.offers.offersList.OffersSection

/**
 * The private constructor stops instances from being created, so callers use only the companion
 * functions.
 */
class ChangeEmailFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPurchaseFragment() = DashboardNavGraphDirections.actionGlobalPurchaseFragment()

        /**
         * A call with no section opens the ALL section; any given section is forwarded as-is.
         */
        fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection = OffersSection.ALL) =
            DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

        fun actionGlobalOldBillsFragment() = DashboardNavGraphDirections.actionGlobalOldBillsFragment()

        fun actionGlobalWalletFragment() = DashboardNavGraphDirections.actionGlobalWalletFragment()

        fun actionGlobalAboutFragment() = DashboardNavGraphDirections.actionGlobalAboutFragment()

        fun actionGlobalLegalFragment() = DashboardNavGraphDirections.actionGlobalLegalFragment()

        fun actionGlobalHelpFragment() = DashboardNavGraphDirections.actionGlobalHelpFragment()

        fun actionGlobalFollowFragment() = DashboardNavGraphDirections.actionGlobalFollowFragment()

        fun actionGlobalFeedbackFragment() = DashboardNavGraphDirections.actionGlobalFeedbackFragment()

        fun actionGlobalAddPromoCodeFragment() = DashboardNavGraphDirections.actionGlobalAddPromoCodeFragment()

        fun actionGlobalSettingsFragment() = DashboardNavGraphDirections.actionGlobalSettingsFragment()

        /**
         * The offer id is forwarded without any check here.
         */
        fun actionGlobalOfferDetailsFragment(offerId: Long) =
            DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

        fun actionGlobalExploreFragment() = DashboardNavGraphDirections.actionGlobalExploreFragment()

        fun actionGlobalPaymentHistoryFragment() = DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

        fun actionGlobalAddReceiptFragment() = DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

        fun actionGlobalAddBillFragment() = DashboardNavGraphDirections.actionGlobalAddBillFragment()
    }
}
