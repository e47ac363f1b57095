/*
 * Lets a returning user sign in by typing a PIN on an on-screen numpad, then reacts to the results
 * reported by PinLoginViewModel. Numpad key presses edit the PIN input view, and each time that
 * view reports a full PIN it is passed to the view model's signIn. Results arrive through
 * loginWithPinEvent, which is collected only while the view is started. Success logs an event and
 * swaps this task for the dashboard, locked-user and incorrect-passcode errors show dialogs that
 * can't be cancelled, and Logout navigates to the join screen. The binding exists only between
 * onCreateView and onDestroyView, so every use of it is a null-safe call.
 */
package com.valnobex.initial.signin.pin

import android.content.Intent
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
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.base.view.numpad.NumpadKey
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentPinLoginBinding
import com.valnobex.domain.auth.model.SignInErrorType
import com.valnobex.initial.signup.pin.configureduser.LoginWithPinEvent
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinLoginFragment : Fragment() {

    private val viewModel: PinLoginViewModel by viewModel()
    private val eventLogger: EventLogger by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy after its view is gone.
     */
    private var binding: FragmentPinLoginBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentPinLoginBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        binding?.numpadView?.run {
            val viewPinInputView = binding?.pinInputView
            // Digit and Back edit the PIN, Forgot navigates away without clearing it, and
            // Fingerprint presses do nothing.
            onKeyPressed = {
                when (it) {
                    is NumpadKey.Digit -> viewPinInputView?.typeCharacter(it.value)
                    is NumpadKey.Back -> viewPinInputView?.backspace()
                    is NumpadKey.Forgot -> navigateToForgotPin()
                    is NumpadKey.Fingerprint -> {}
                }
            }
        }
        setOnFullPinSetListener()
        observeLoginWithPinEvent()
    }

    private fun observeLoginWithPinEvent() {
        val loginWithPinEventFlow = viewModel.loginWithPinEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts at STARTED and is cancelled when the view drops below it, then
            // restarts on return. This keeps dialogs and navigation from firing while the view is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginWithPinEventFlow.collect {
                    when (it) {
                        is LoginWithPinEvent.SignInSuccess -> onSignInSuccess(it)
                        is LoginWithPinEvent.Logout -> navigateToJoin()
                        is LoginWithPinEvent.SignInError -> onSignInError(it.signInErrorType)
                    }
                }
            }
        }
    }

    private fun onSignInSuccess(signInSuccess: LoginWithPinEvent.SignInSuccess) {
        eventLogger.logEvent(InAppEvent.LOG_IN)
        finishActivityAndNavigateToDashboard()
    }

    private fun onSignInError(signInErrorType: SignInErrorType) {
        // Any other error type is ignored, which leaves the entered PIN and the screen as they
        // are.
        when (signInErrorType) {
            SignInErrorType.LOCKED_USER -> onLockedUser()
            SignInErrorType.INCORRECT_PASSCODE -> onIncorrectPasscode()
            else -> {}
        }
    }

    private fun onIncorrectPasscode() {
        // The dialog can only be closed by confirming. Confirming clears the PIN so the user can
        // type a new one, and signIn runs again once it is full.
        showDialog(
            DialogParams(
                message = R.string.registered_user_incorrect_passcode.toUiText(),
                confirmButtonText = R.string.dialog_confirmation.toUiText(),
                onConfirmClick = { _, _ ->
                    clearPin()
                },
                isCancelable = false,
            )
        )
    }

    private fun onLockedUser() {
        // Confirming calls logout on the view model. Because isCancelable is false, there is no
        // other way to close the dialog.
        showDialog(
            DialogParams(
                message = R.string.regiestered_user_locked_user.toUiText(),
                confirmButtonText = R.string.dialog_confirmation.toUiText(),
                onConfirmClick = { _, _ ->
                    viewModel.logout()
                },
                isCancelable = false,
            )
        )
    }

    private fun clearPin() {
        binding?.pinInputView?.clear()
    }

    private fun navigateToJoin() {
        findNavController().safeNavigate(PinLoginFragmentDirections.actionPinLoginFragmentToJoinFragment())
    }

    private fun navigateToForgotPin() {
        findNavController().safeNavigate(PinLoginFragmentDirections.actionPinLoginFragmentToForgetPinFragment())
    }

    private fun setOnFullPinSetListener() {
        // The method reference hands each completed PIN straight to signIn. This fragment does no
        // checks of its own on the PIN.
        binding?.pinInputView?.setOnFullPinSet(viewModel::signIn)
    }

    private fun finishActivityAndNavigateToDashboard() {
        // The task is removed first, and the dashboard is then started from the same activity
        // instance, which is still usable as the Intent's context.
        activity?.run {
            finishAndRemoveTask()
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }

    override fun onDestroyView() {
        // Cleared before the superclass tears the view down, so nothing later in this fragment
        // reaches the old views.
        binding = null
        super.onDestroyView()
    }
}
