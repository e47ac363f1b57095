/*
 * Lets the user enter a promo code and shows the result of activating it. The fragment inflates a
 * data-binding layout and hands it the view model. Each edit clears any error shown on the input
 * and notifies the view model. The fragment collects the view model's activation events while the
 * view is at least STARTED. A success shows a dialog whose confirm button navigates to the wallet.
 * A failure maps the error type to a string shown on the input layout.
 */
package com.valnobex.purchase.promocodes.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentAddPromoCodeBinding
import com.valnobex.domain.promocodes.model.PromoCodesModel.ErrorType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPromoCodeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; later accesses use safe calls, so
     * callbacks arriving after the view is destroyed do nothing.
     */
    private var binding: FragmentAddPromoCodeBinding? = null
    private val viewModel: AddPromoCodeFragmentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddPromoCodeBinding.inflate(inflater)
        binding?.viewModel = viewModel
        // The !! cannot fail here because binding was assigned two lines above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultActionBarBackAction(binding?.actionBar)

        observeActivationResult()
        setAfterTextChangedListener()
    }

    private fun setAfterTextChangedListener() {
        binding?.enterPromoCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty error counts as no error, so the setter is only touched when a
                // message from an earlier failure is showing.
                val hasError = binding?.promoCodeInput?.error?.isNotEmpty() ?: false
                if (hasError) {
                    binding?.promoCodeInput?.error = null
                }
                // Called on every edit, whether or not an error was cleared.
                viewModel.onCodeChange()
            }
        })
    }

    private fun observeActivationResult() {
        val flow = viewModel.codeActivationResultEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // dialog or error is applied while stopped; the scope belongs to the view, so it ends
            // with the view rather than the fragment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { event ->
                    when (event) {
                        is CodeActivationResultEvent.Success -> {
                            showActivationSuccessDialog()
                        }
                        is CodeActivationResultEvent.Failure -> {
                            setCodeInputErrorMessage(event.errorType)
                        }
                    }
                }
            }
        }
    }

    private fun showActivationSuccessDialog() {
        val dialogParams = DialogParams(
            message = R.string.promo_code_add_success_message.toUiText(),
            confirmButtonText = R.string.dialog_confirmation.toUiText(),
            onConfirmClick = { _, _ ->
                findNavController().navigate(R.id.action_global_walletFragment)
            }
        )

        showDialog(dialogParams)
    }

    private fun setCodeInputErrorMessage(errorType: ErrorType) {
        val errorMessageRes = promoCodeErrorToStringRes(errorType)
        binding?.promoCodeInput?.error = getString(errorMessageRes)
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept reachable; pending
        // safe-call accesses then become no-ops.
        binding = null
        super.onDestroyView()
    }

    companion object {
        @StringRes
        fun promoCodeErrorToStringRes(errorType: ErrorType): Int {
            return when (errorType) {
                ErrorType.INVALID_PROMO_CODE -> R.string.promo_code_add_error_message_invalid_promo_code
                ErrorType.PROMO_CODE_ALREADY_USED -> R.string.promo_code_add_error_message_promo_code_already_used
            }
        }
    }
}
