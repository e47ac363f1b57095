/*
 * Builds the NavDirections a caller uses to leave the receipt processing screen. Only the error
 * action carries an argument: a ProcessingErrorType that defaults to UNKNOWN and is put into a
 * Bundle under "processingErrorType". The purchase action is a bare ActionOnlyNavDirections with
 * an action id and no arguments. Every actionGlobal function hands off to
 * DashboardNavGraphDirections, so graph-wide destinations are reachable through this one object.
 * The private constructor leaves the companion as the only entry point.
 */
package com.valnobex.receipt.processing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.DashboardNavGraphDirections
import com.valnobex.R
import com.valnobex.offers.offersList.OffersSection
import com.valnobex.receipt.processing.error.ProcessingErrorType
import java.io.Serializable

class ReceiptProcessingFragmentDirections private constructor() {
	/**
	 * Kept private so callers only ever see it as NavDirections; being a data class, two instances
	 * with the same error type compare equal.
	 */
	private data class ActionReceiptProcessingFragmentToReceiptProcessingErrorFragment(
		val
		processingErrorType: ProcessingErrorType =
					ProcessingErrorType.UNKNOWN
	) : NavDirections {
		override val actionId: Int = R.id.action_receiptProcessingFragment_to_receiptProcessingErrorFragment
		override val arguments: Bundle
			@Suppress("CAST_NEVER_SUCCEEDS")
			get() {
				val result = Bundle()
				// If ProcessingErrorType implements neither interface, no exception is thrown and
				// the returned Bundle is simply empty.
				if (Parcelable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
					result.putParcelable("processingErrorType", this.processingErrorType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
					result.putSerializable("processingErrorType", this.processingErrorType as Serializable)
				}
				return result
			}
	}

	companion object {
		/**
		 * Omitting the argument gives UNKNOWN, for example when no specific failure cause is
		 * known.
		 */
		fun actionReceiptProcessingFragmentToReceiptProcessingErrorFragment(
			processingErrorType: ProcessingErrorType = ProcessingErrorType.UNKNOWN
		): NavDirections =
				ActionReceiptProcessingFragmentToReceiptProcessingErrorFragment(processingErrorType)

		/**
		 * This action passes nothing, so the purchase screen receives only the action id.
		 */
		fun actionReceiptProcessingFragmentToPurchaseFragment(): NavDirections =
				ActionOnlyNavDirections(R.id.action_receiptProcessingFragment_to_purchaseFragment)

		fun actionGlobalPurchaseFragment(): NavDirections =
				DashboardNavGraphDirections.actionGlobalPurchaseFragment()

		/**
		 * offersSection defaults to ALL and is forwarded unchanged.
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
		 * offerId is forwarded as is; any check on its value is left to the destination.
		 */
		fun actionGlobalOfferDetailsFragment(offerId: Long): NavDirections =
				DashboardNavGraphDirections.actionGlobalOfferDetailsFragment(offerId)

		fun actionGlobalExploreFragment(): NavDirections =
				DashboardNavGraphDirections.actionGlobalExploreFragment()

		fun actionGlobalPaymentHistoryFragment(): NavDirections =
				DashboardNavGraphDirections.actionGlobalPaymentHistoryFragment()

		fun actionGlobalAddReceiptFragment(): NavDirections =
				DashboardNavGraphDirections.actionGlobalAddReceiptFragment()

		/**
		 * Like the other global actions, this returns exactly what DashboardNavGraphDirections
		 * builds, so its action id and arguments are defined there.
		 */
		fun actionGlobalAddBillFragment(): NavDirections =
				DashboardNavGraphDirections.actionGlobalAddBillFragment()
	}
}
