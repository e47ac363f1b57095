/*
 * Exposes the same global actions as DashboardNavGraphDirections for the inbox graph. Each factory
 * forwards its arguments unchanged and returns the object that the dashboard factory of the same
 * name builds. Action ids and argument keys therefore come only from the dashboard class, so
 * navigating from inbox code gives the same actionId and Bundle as calling the dashboard directly.
 * Any change to a dashboard action carries over here.
 */
package com.valnobex

import androidx.navigation.NavDirections
import com.valnobex.offers.offersList.OffersSection

/**
 * With the constructor private, no instance can be made. All members live in the companion and
 * keep no state of their own.
 */
public class InboxNavigationDirections private constructor() {
    public companion object {
        /**
         * Returns an ActionOnlyNavDirections with the purchase action id and an empty argument
         * Bundle, as the dashboard factory builds it.
         */
        public fun actionGlobalPurchaseFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalPurchaseFragment()

        /**
         * @see DashboardNavGraphDirections.ActionGlobalAllOffersMyOffersFragment
         */
        public fun actionGlobalAllOffersMyOffersFragment(offersSection: OffersSection =
                OffersSection.ALL): NavDirections =
                DashboardNavGraphDirections.actionGlobalAllOffersMyOffersFragment(offersSection)

        /**
         * From here down, each factory that takes no arguments is a plain forward. Only the
         * all-offers factory above and the offer-details factory below pass data. The all-offers
         * factory restates the default section ALL, so leaving it out still matches the dashboard
         * default.
         */
        public fun actionGlobalOldBillsFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalOldBillsFragment()

        public fun actionGlobalWalletFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalWalletFragment()

        public fun actionGlobalAboutFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalAboutFragment()

        public fun actionGlobalLegalFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalLegalFragment()

        public fun actionGlobalHelpFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalHelpFragment()

        public fun actionGlobalFollowFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalFollowFragment()

        public fun actionGlobalFeedbackFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalFeedbackFragment()

        public fun actionGlobalAddPromoCodeFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalAddPromoCodeFragment()

        public fun actionGlobalSettingsFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalSettingsFragment()

        /**
         * @see DashboardNavGraphDirections.ActionGlobalOfferDetailsFragment
         */
        public fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
                DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

        /**
         * As with the other forwards, the explore action id is whatever the dashboard factory
         * uses. Renaming or removing it there breaks this call at compile time.
         */
        public fun actionGlobalExploreFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalExploreFragment()

        public fun actionGlobalPaymentHistoryFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

        public fun actionGlobalAddReceiptFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

        public fun actionGlobalAddBillFragment(): NavDirections =
                DashboardNavGraphDirections.actionGlobalAddBillFragment()
    }
}
