/*
 * Hosts the add-bill screen: it inflates a data-bound layout tied to a Koin-provided view model
 * and forwards the local-details/IBAN selector choice to that view model. It also collects the
 * view model's add-bill result events. On success it shows a toast and pops back. On failure it
 * shows either a duplicate-bill toast or an IBAN field error. The binding must exist before
 * onViewCreated wires the callbacks, because every binding access uses safe calls and silently
 * does nothing when it is null.
 */
package com.valnobex.bill.add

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
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showToast
import com.valnobex.base.view.twooptionsselector.TwoOptionsSelectorView
import com.valnobex.databinding.FragmentAddBillBinding
import com.valnobex.domain.bill.model.BillModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddBillFragment : Fragment() {
    /**
     * The Koin delegate resolves the view model on first access, so it is created when
     * onCreateView first reads it.
     */
    private val viewModel: AddBillFragmentViewModel by viewModel()
    private var binding: FragmentAddBillBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model is handed to the layout's data-binding variable so layout expressions can
        // read and call it directly.
        binding = FragmentAddBillBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
        // The binding was assigned just above, so the non-null assertion cannot fail here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run after onCreateView, so the binding they reach through is already set.
        setDefaultActionBarBackAction(binding?.actionBar)
        setLocalDetailsIbanSelectorOptionChangedCallback()
        observeAddBillResultEvent()
    }

    private fun setLocalDetailsIbanSelectorOptionChangedCallback() {
        binding?.localDetailsIbanSelector?.apply {
            // LEFT selects local details and RIGHT selects IBAN; any other option leaves the view
            // model unchanged.
            onCurrentOptionChanged = { selectedOption ->
                when (selectedOption) {
                    TwoOptionsSelectorView.Option.LEFT -> {
                        viewModel.switchToLocalDetails()
                    }
                    TwoOptionsSelectorView.Option.RIGHT -> {
                        viewModel.switchToIBAN()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observeAddBillResultEvent() {
        val addBillResultEvent = viewModel.addBillResultEvent
        // The scope belongs to the view's lifecycle, so collection is cancelled when the view is
        // destroyed, not only when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // Treat the collection of events as UI related operation making sure it stops when the
            // UI is not visible
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                addBillResultEvent.collect { addBillResultEvent ->
                    when (addBillResultEvent) {
                        is AddBillResultEvent.Success -> {
                            handleAddBillSuccess()
                        }

                        is AddBillResultEvent.Failure -> {
                            handleAddBillError(addBillResultEvent.errorType)
                        }
                    }
                }
            }
        }
    }

    private fun handleAddBillSuccess() {
        // The toast is shown before navigating so it still uses this fragment's context.
        showToast(R.string.old_add_bill_success_message)
        back()
    }

    private fun back() {
        findNavController().navigate(AddBillFragmentDirections.actionAddBillFragmentPop())
    }

    private fun handleAddBillError(addBillErrorType: BillModel.ErrorType) {
        when (addBillErrorType) {
            is BillModel.ErrorType.DuplicatedBill -> {
                showToast(R.string.old_add_bill_duplicated_bill_error_message)
            }

            is BillModel.ErrorType.ApiValidation -> {
                // Only IBAN validation errors are surfaced; other API validation problems produce
                // no feedback.
                if (addBillErrorType.hasIbanError()) {
                    binding?.ibanNumberEditText?.apply {
                        // The message is set as the edit text's error, so it appears on the IBAN
                        // field rather than as a toast.
                        setError(getString(R.string.old_add_bill_invalid_iban_number))
                    }
                }
            }

            else -> { /* do nothing */ }
        }
    }
}
