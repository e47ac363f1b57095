/*
 * Screen for adding an in-store receipt: the user can start a camera scan, see a badge with their
 * offers count, copy an email address and open an email app to send a confirmation. In onCreate a
 * ReceiptProcessingFragmentAdapter is given two callbacks. One takes the scanned photo files and
 * navigates to receipt processing. The other takes a Throwable and routes to an error screen or
 * back to the wallet. The view binding exists only from onCreateView to onDestroyView, and every
 * UI access goes through it with safe calls.
 */
package com.valnobex.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.extensions.copyToClipboard
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showToast
import com.valnobex.dashboard.base.receiptprocessing.CameraScanCancelled
import com.valnobex.dashboard.base.receiptprocessing.ReceiptProcessingFragmentAdapter
import com.valnobex.dashboard.base.receiptprocessing.UnknownCameraScanFailure
import com.valnobex.databinding.FragmentAddReceiptBinding
import com.valnobex.offers.offersList.OffersSection
import com.valnobex.receipt.processing.ReceiptProcessingBundle
import com.valnobex.receipt.processing.error.ProcessingErrorType
import com.valnobex.utils.ExternalIntentUtils
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddReceiptFragment : Fragment() {

    val viewModel: AddReceiptFragmentViewModel by viewModel()
    private val externalIntentUtils by inject<ExternalIntentUtils>()
    private val eventLogger by inject<EventLogger>()
    /**
     * Nullable so it can be dropped in onDestroyView; listeners and the count collector then do
     * nothing instead of touching a destroyed view.
     */
    internal var binding: FragmentAddReceiptBinding? = null
    private var receiptProcessingFragmentAdapter: ReceiptProcessingFragmentAdapter? = null
    /**
     * Built on first use, which happens inside the count collector after the view exists, so
     * requireContext() runs while the fragment is attached.
     */
    internal val offersCountDrawableFactory: OffersCountDrawableFactory by lazy {
        OffersCountDrawableFactory(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance rather than per view, so the same adapter and
        // callbacks persist across view recreation.
        receiptProcessingFragmentAdapter = ReceiptProcessingFragmentAdapter(
            this,
            ::navigateToProcessingReceiptDestination,
            ::processCameraScanFailure
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner is used so data-binding observers stop with the view rather
        // than with the longer-lived fragment.
        val addReceiptBinding = FragmentAddReceiptBinding.inflate(inflater); addReceiptBinding.apply {
            lifecycleOwner = this@AddReceiptFragment.viewLifecycleOwner
            viewModel = this@AddReceiptFragment.viewModel
            this@AddReceiptFragment.binding = this
        }
        return addReceiptBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        binding?.yourOffersButton?.setOnClickListener { navigateToMyOffers() }
        binding?.mailAddressTextView?.setOnClickListener { copyEmailToClipboard() }
        binding?.addReceiptButton?.setOnClickListener {
            eventLogger.logEvent(InAppEvent.ADDED_IN_STORE_RECEIPT)
            scanReceipt()
        }
        binding?.sendConfirmationButton?.setOnClickListener { sendConfirmation() }
        binding?.yourOffersButton?.setText(R.string.your_offers_count)
        observeMyOffersCount()
    }

    private fun observeMyOffersCount() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return.
            // For example, an emission of 3 sets the drawable built by create(3) as the end
            // drawable of the offers button.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myOffersCount.collect {
                    binding?.yourOffersButton?.setCompoundDrawables(
                        null, null,
                        offersCountDrawableFactory.create(it),
                        null
                    )
                }
            }
        }
    }

    private fun navigateToMyOffers() {
        findNavController().navigate(
            AddReceiptFragmentDirections.actionAddReceiptFragmentToAllOffersMyOffersFragment(
                OffersSection.USER
            )
        )
    }

    private fun copyEmailToClipboard() {
        val email = getString(R.string.zip_zero_email)
        // The toast appears only when the clipboard extension returns true.
        if (requireContext().copyToClipboard(email, viewModel.customerEmailAddress.value)) {
            showToast(getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT)
        }
    }

    private fun scanReceipt() {
        receiptProcessingFragmentAdapter?.scanReceipt()
    }

    /**
     * The two checks are independent. Any other Throwable type causes no navigation. A cancelled
     * scan pops back to walletFragment without removing it, so the wallet ends up on top.
     */
    private fun processCameraScanFailure(throwable: Throwable) {
        if (throwable is UnknownCameraScanFailure) navigateToReceiptProcessingError()
        if (throwable is CameraScanCancelled) findNavController().popBackStack(R.id.walletFragment, false)
    }

    private fun navigateToReceiptProcessingError() {
        findNavController().navigate(
            AddReceiptFragmentDirections.actionAddReceiptFragmentToReceiptProcessingErrorFragment(
                processingErrorType = ProcessingErrorType.UNKNOWN
            )
        )
    }

    private fun navigateToProcessingReceiptDestination(photosFiles: List<File>) {
        findNavController().navigate(
            AddReceiptFragmentDirections.actionAddReceiptFragmentToReceiptProcessingFragment(
                ReceiptProcessingBundle(photosFiles)
            )
        )
    }

    /**
     * The email is copied first, so the clipboard and its toast happen even when no email app is
     * found. A null intent shows a toast and stops. If the fragment is detached, context is null
     * and nothing is started.
     */
    fun sendConfirmation() {
        copyEmailToClipboard()
        val intent = externalIntentUtils.emailExternalIntent()
        if (intent == null) {
            showToast(R.string.no_email_apps_installed)
            return
        }
        context?.startActivity(intent)
    }

    override fun onDestroyView() {
        // Cleared before super so no later callback reaches the destroyed view's binding.
        binding = null
        super.onDestroyView()
    }
}
