/*
 * Lets a new user type a PIN on a numpad, confirm it in a dialog, and pass it with the navigation
 * argument pinToken to the view model. Numpad presses edit the PIN input view, and a full PIN
 * opens the confirmation dialog. View model events are collected while the view is started. On
 * SignInSuccess the fragment either opens fingerprint setup or logs a login event, removes the
 * task and launches the dashboard. The binding exists only between onCreateView and onDestroyView.
 */
package com.valnobex.initial.signup.pin.newuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnobex.R
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.extensions.launchActivity
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.base.view.numpad.NumpadKey
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentNewUserPinBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class NewUserPinFragment : Fragment() {

    /**
     * Nullable so it can be released in onDestroyView; every use goes through safe calls, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentNewUserPinBinding? = null
    private val viewModel: NewUserPinFragmentViewModel by viewModel()
    private val args: NewUserPinFragmentArgs by navArgs()

    internal val eventLogger: EventLogger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentNewUserPinBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)

        binding?.numpadView?.run {
            val pinView = binding?.pinInputView
            // Only digits and back edit the PIN; Forgot and Fingerprint keys are ignored on this
            // screen.
            onKeyPressed = { key ->
                when (key) {
                    is NumpadKey.Digit -> pinView?.typeCharacter(key.value)
                    is NumpadKey.Back -> pinView?.backspace()
                    is NumpadKey.Forgot -> {}
                    is NumpadKey.Fingerprint -> {}
                }
            }
        }

        setOnFullPinSetListener()
        observeSignInSuccessEvent()
    }

    private fun observeSignInSuccessEvent() {
        val event = viewModel.event
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // navigation is not attempted while stopped, and the collector ends with the view.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                event.collect { pinEvent ->
                    val successEvent = pinEvent as? NewUserPinEvent.SignInSuccess
                    successEvent?.let {
                        // With fingerprint available, no login event is logged here and the
                        // first-login flag is passed on. Otherwise a first login logs FIRST_LOG_IN
                        // and a repeat login logs LOG_IN before the dashboard opens.
                        if (it.isFingerprintAvailable) {
                            navigateToEnableFingerprint(it.isFirstLoginOnCurrentDevice)
                        } else {
                            val inAppEvent = if (it.isFirstLoginOnCurrentDevice) {
                                InAppEvent.FIRST_LOG_IN
                            } else {
                                InAppEvent.LOG_IN
                            }
                            eventLogger.logEvent(inAppEvent)
                            finishActivityAndNavigateToDashboard()
                        }
                    }
                }
            }
        }
    }

    internal fun navigateToEnableFingerprint(isFirstLogin: Boolean) {
        val direction =
            NewUserPinFragmentDirections.actionNewUserPinFragmentToEnableFingerprintFragment(
                isFirstLogin
            )
        findNavController().navigate(direction)
    }

    internal fun finishActivityAndNavigateToDashboard() {
        val activity = activity
        // When detached, the dashboard is not opened and only a debug line is logged.
        if (activity == null) {
            Timber.d("Fragment not attached to activity")
            return
        }

        // The current task is removed first, so the sign-up screens are not kept behind the
        // dashboard.
        activity.finishAndRemoveTask()
        activity.launchActivity(DashboardActivity::class.java)
    }

    private fun setOnFullPinSetListener() {
        // The input view calls showConfirmDialog with the typed PIN once it is full.
        binding?.pinInputView?.setOnFullPinSet(::showConfirmDialog)
    }

    internal fun showConfirmDialog(typedPin: String) {
        val message = R.string.new_user_confirm_pin_message.toUiText()
        val cancel = R.string.dialog_cancel.toUiText()
        val confirm = R.string.dialog_confirmation.toUiText()

        // Confirming sends the typed PIN with pinToken from the navigation args; cancelling clears
        // the input so the PIN is typed again.
        val dialogParams = DialogParams(
            message = message,
            confirmButtonText = confirm,
            onConfirmClick = { _, _ -> viewModel.setupPin(typedPin, args.pinToken) },
            rejectButtonText = cancel,
            onRejectClick = { _, _ -> binding?.pinInputView?.clear() }
        )

        showDialog(dialogParams)
    }

    override fun onDestroyView() {
        // Releases the view binding so the destroyed view hierarchy is not held by the fragment.
        binding = null
        super.onDestroyView()
    }
}
