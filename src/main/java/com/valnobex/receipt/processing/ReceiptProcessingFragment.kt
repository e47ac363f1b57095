/*
 * Shows a loading animation while the view model processes a receipt, then acts on what the view
 * model reports. Two coroutines tied to the view's lifecycle collect processing results and
 * network events. A success result opens a confirmation dialog that leads to the purchase screen.
 * An error result opens the error screen with its error type. Network events other than the three
 * listed go to the shared handler and then pop back to the add receipt screen.
 */
package com.valnobex.receipt.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.errorhandling.FragmentNetworkEventHandler
import com.valnobex.base.errorhandling.NetworkEvent
import com.valnobex.base.extensions.showDialog
import com.valnobex.base.loader.LoaderUtil
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentReceiptProcessingBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiptProcessingFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    private var binding: FragmentReceiptProcessingBinding? = null
    private val viewModel by viewModel<ReceiptProcessingFragmentViewModel>()
    /**
     * Built with this fragment when the fragment is constructed; it sees every network event
     * before the back-navigation check runs.
     */
    internal val networkEventHandler = FragmentNetworkEventHandler(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentReceiptProcessingBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so navigation and dialogs are not triggered while the fragment is in the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.processingResult.collect { processingResult ->
                    onProcessingResult(processingResult)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.networkEvent.collect { event ->
                    networkEventHandler.processEvent(event)
                    // Any other network event returns the user to the add receipt screen
                    if (event !in
                        listOf(
                            NetworkEvent.UnauthorizedAccess,
                            NetworkEvent.TechnicalBreak,
                            NetworkEvent.NoConnectivity
                        )
                    ) {
                        // Runs after processEvent for the same event.
                        backToAddReceipt()
                    }
                }
            }
        }
    }

    private fun initViews() {
        // If the binding is already null, no loader is started.
        binding?.loaderIcon?.let {
            LoaderUtil.start(it)
        }
    }

    internal fun onProcessingResult(processingResult: ProcessingResult) {
        when (processingResult) {
            is ProcessingResult.Success -> showSuccessDialog()
            is ProcessingResult.Error -> {
                // The result's error type becomes a navigation argument, so the error screen
                // receives the specific failure case.
                val action =
                    ReceiptProcessingFragmentDirections.actionReceiptProcessingFragmentToReceiptProcessingErrorFragment(
                        processingErrorType = processingResult.processingErrorType
                    )
                findNavController().safeNavigate(action)
            }
        }
    }

    private fun showSuccessDialog() {
        val model =
            DialogParams(
                title = R.string.receipt_success_dialog_title.toUiText(),
                message = R.string.receipt_success_dialog_message.toUiText(),
                confirmButtonText = R.string.dialog_confirmation.toUiText(),
                { _, _ ->
                    navigateToPurchase()
                }
            )
        // Confirming this dialog is the only way from a success to the purchase screen. Until
        // then, the fragment stays on the loader.
        showDialog(model)
    }

    private fun navigateToPurchase() {
        val action =
            ReceiptProcessingFragmentDirections.actionReceiptProcessingFragmentToPurchaseFragment()
        findNavController().safeNavigate(action)
    }

    internal fun backToAddReceipt() {
        // With inclusive set to false, every destination above addReceiptFragment is popped and it
        // stays on top. If it is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.addReceiptFragment, false)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
