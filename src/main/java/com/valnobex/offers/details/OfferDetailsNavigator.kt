/*
 * Handles navigation away from OfferDetailsFragment. Each method takes the generated directions
 * for one destination and passes them to safeNavigate on the fragment's NavController.
 */
package com.valnobex.offers.details

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.offers.offersList.OffersSection

internal class OfferDetailsNavigator(
    offerDetailsFragment: OfferDetailsFragment
) {

    /**
     * The controller is looked up on the first navigation call and then reused. The fragment must
     * have a navigation host by that time.
     */
    val navController: NavController by lazy { offerDetailsFragment.findNavController() }

    internal fun navigateToAddReceipt() {
        val directions = OfferDetailsFragmentDirections.actionOfferDetailsFragmentToAddReceiptFragment()
        navController.safeNavigate(directions)
    }

    internal fun navigateToTransactions() {
        val directions = OfferDetailsFragmentDirections.actionOfferDetailsFragmentToPurchaseFragment()
        navController.safeNavigate(directions)
    }

    internal fun navigateToMyOffers() {
        // Passes OffersSection.USER as the argument of the destination.
        val directions =
            OfferDetailsFragmentDirections.actionOfferDetailsFragmentToAllOffersMyOffersFragment(OffersSection.USER)
        navController.safeNavigate(directions)
    }

    internal fun navigateToOfferRedirect() {
        val directions = OfferDetailsFragmentDirections.actionOfferDetailsFragmentToOfferLinkRedirectingFragment()
        navController.safeNavigate(directions)
    }
}
