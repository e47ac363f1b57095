/*
 * The first full PIN typed is kept in oldPin and the input is cleared; the second full PIN opens
 * the confirm dialog. View model events arrive through a collector that runs while the view is
 * started: success pops this screen, and an invalid old PIN shows a dialog whose confirm clears
 * oldPin and the input. The binding lives from onCreateView to onDestroyView. Every use goes
 * through a null-safe call, so callbacks that arrive after the view is gone do nothing.
 */
package com.valnobex.menu.settings.changepin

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
import com.valnobex.base.extensions.bindToPinInput
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentChangePinBinding
import com.valnobex.domain.pin.model.PinErrorType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user types the current PIN, then the new one, confirms it in a dialog, and the view model
 * sends both to the server.
 */
class ChangePinFragment : Fragment() {

    /**
     * Null outside the view's lifetime, and cleared in onDestroyView so the fragment does not hold
     * the old views.
     */
    private var binding: FragmentChangePinBinding? = null
    private val viewModel: ChangePinFragmentViewModel by viewModel()

    /**
     * The current PIN once it has been typed; null while the user is still typing it.
     */
    private var oldPin: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentChangePinBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        binding?.numpadView?.bindToPinInput(binding?.pinInputView)
        // One callback handles both entries; whether oldPin is set tells which entry this is.
        binding?.pinInputView?.setOnFullPinSet(::onFullPinSet)
        observeEvent()
    }

    private fun onFullPinSet(typedPin: String) {
        val currentPin = oldPin
        // Example: typing 1234 and then 5678 first stores "1234" and clears the input, then opens
        // the dialog with "1234" and "5678". Nothing here checks that the two differ.
        if (currentPin == null) {
            oldPin = typedPin
            binding?.pinInputView?.clear()
        } else {
            showConfirmDialog(currentPin, typedPin)
        }
    }

    /**
     * Cancel clears the input so the new PIN is typed again; the current PIN is kept.
     */
    private fun showConfirmDialog(currentPin: String, newPin: String) {
        // The two PINs are captured in the lambdas when the dialog is built, so confirm sends
        // these values even if oldPin changes afterwards.
        showDialog(
            DialogParams(
                message = R.string.new_user_confirm_pin_message.toUiText(),
                confirmButtonText = R.string.dialog_confirmation.toUiText(),
                onConfirmClick = { _, _ -> viewModel.changePin(currentPin, newPin) },
                rejectButtonText = R.string.dialog_cancel.toUiText(),
                onRejectClick = { _, _ -> binding?.pinInputView?.clear() }
            )
        )
    }

    private fun observeEvent() {
        // Collection is tied to the view's lifecycle owner, not the fragment's, so it stops when
        // the view is destroyed.
        val event = viewModel.event
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs from STARTED and is cancelled below it. Because the channel has no
            // buffer, the view model's send waits while the screen is stopped instead of dropping
            // the outcome.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                event.collect {
                    when (it) {
                        is ChangePinFragmentViewModel.Event.PinChanged -> findNavController().popBackStack()
                        is ChangePinFragmentViewModel.Event.ChangePinError -> onChangePinError(it.pinErrorType)
                    }
                }
            }
        }
    }

    /**
     * A wrong current PIN starts the whole entry again.
     */
    private fun onChangePinError(pinErrorType: PinErrorType) {
        when (pinErrorType) {
            // Confirming this dialog restarts the entry from the current PIN.
            PinErrorType.INVALID_OLD_PIN -> showDialog(
                DialogParams(
                    message = R.string.registered_user_incorrect_passcode.toUiText(),
                    confirmButtonText = R.string.dialog_confirmation.toUiText(),
                    onConfirmClick = { _, _ -> restart() },
                )
            )
        }
    }

    private fun restart() {
        // Dropping oldPin makes the next full PIN count as the current one again.
        oldPin = null
        binding?.pinInputView?.clear()
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps a reference to the destroyed views.
        binding = null
        super.onDestroyView()
    }
}
