/*
 * Shows a full-screen dialog for editing a purchase filter and hands the chosen filter back to the
 * screen that opened it. In onViewCreated the view model is seeded with the filter passed as a
 * navigation argument. Each message emitted by filterMessageEvent, while the view is at least
 * started, is posted as a fragment result under "purchaseFilter" with key FILTER_MESSAGE, and then
 * the dialog closes. The binding is held only between onCreateView and onDestroyView.
 */
package com.valnobex.purchase.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.valnobex.R
import com.valnobex.base.actionbar.ActionBarParams
import com.valnobex.databinding.DialogFragmentPurchasesFilterBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseFilterDialogFragment : DialogFragment() {

    private val viewModel: PurchaseFilterDialogFragmentViewModel by viewModel()
    private val args: PurchaseFilterDialogFragmentArgs by navArgs()
    private var binding: DialogFragmentPurchasesFilterBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFragmentPurchasesFilterBinding.inflate(inflater)
        binding.viewModel = viewModel
        // The action bar's close action only dismisses, so closing this way posts no fragment
        // result.
        binding.actionBarParams = ActionBarParams(
            getString(R.string.purchases_filter_title),
            true,
            this::dismiss
        )
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and makes the dialog window fill the screen in both directions; if
        // the dialog or its window is null, nothing is resized.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including recreation, so the view model is given the
        // navigation argument again each time.
        viewModel.setFilterState(args.purchaseFilterMessage)

        val filterMessageEvent = viewModel.filterMessageEvent

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so results are only posted
            // while the dialog is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                filterMessageEvent.collect { message ->
                    setFragmentResult("purchaseFilter", bundleOf(FILTER_MESSAGE to message))
                    // Dismissed only after the result is set, so the caller's listener receives
                    // it.
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy referenced.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Equals the request key passed to setFragmentResult; FILTER_MESSAGE is the bundle key of
         * the message.
         */
        const val PURCHASE_FILTER = "purchaseFilter"
        const val FILTER_MESSAGE = "filterMessage"
    }
}
