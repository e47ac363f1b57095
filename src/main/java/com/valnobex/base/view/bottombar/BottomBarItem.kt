/*
 * Closed set of the five bottom bar tabs, each pairing an integer position with its icon,
 * navigation action and label resources. The sealed parent and private constructor mean only the
 * objects declared here exist, and fromIntValue maps an integer back to one of them.
 */
package com.valnobex.base.view.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.valnobex.R

sealed class BottomBarItem private constructor(
    val value: Int,
    @DrawableRes val iconRes: Int,
    @IdRes val navAction: Int,
    @StringRes val labelRes: Int
) {

    /**
     * Each value must stay unique across the objects, since fromIntValue matches on it and the
     * first matching branch wins.
     */
    object Wallet : BottomBarItem(
        value = 0,
        iconRes = R.drawable.ic_wallet,
        navAction = R.id.action_global_walletFragment,
        labelRes = R.string.wallet
    )

    object Purchase : BottomBarItem(
        value = 1,
        iconRes = R.drawable.ic_purchase,
        navAction = R.id.action_global_purchaseFragment,
        labelRes = R.string.shopping
    )

    object Explore : BottomBarItem(
        value = 2,
        iconRes = R.drawable.ic_nav_bar_gradient,
        navAction = R.id.action_global_exploreFragment,
        labelRes = R.string.explore
    ) {
        /**
         * Only reachable through the Explore type itself, not through a plain BottomBarItem
         * reference.
         */
        val selectedIconRes: Int = R.drawable.ic_navbar_green
    }

    object Offers : BottomBarItem(
        value = 3,
        iconRes = R.drawable.ic_offers,
        navAction = R.id.action_global_allOffersMyOffersFragment,
        labelRes = R.string.offers
    )

    object Bills : BottomBarItem(
        value = 4,
        iconRes = R.drawable.ic_bills,
        navAction = R.id.action_global_oldBillsFragment,
        labelRes = R.string.bills
    )

    companion object {
        /**
         * Returns null for any integer other than 0 to 4.
         */
        fun fromIntValue(value: Int): BottomBarItem? {
            return when (value) {
                Wallet.value -> Wallet
                Purchase.value -> Purchase
                Explore.value -> Explore
                Offers.value -> Offers
                Bills.value -> Bills
                else -> null
            }
        }
    }

}
