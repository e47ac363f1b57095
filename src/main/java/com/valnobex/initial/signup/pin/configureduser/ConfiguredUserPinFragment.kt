/*
 * Runs the PIN entry screen for a user who already has an account: numpad keys edit a pin input
 * view, and a complete PIN is handed to the view model's signIn. While the view is at least
 * STARTED, the fragment collects two flows from the view model. Login events lead to the join
 * screen, an error dialog or success handling, and network events go to a
 * FragmentNetworkEventHandler. After a successful sign-in it either opens the fingerprint setup
 * screen, or logs an analytics event and replaces the activity with the dashboard. The binding
 * exists only between onCreateView and onDestroyView, so every view access goes through a nullable
 * reference.
 */
package com.valnobex.initial.signup.pin.configureduser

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
import com.valnobex.base.errorhandling.FragmentNetworkEventHandler
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.base.view.numpad.NumpadKey
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentConfiguredUserPinBinding
import com.valnobex.domain.auth.model.SignInErrorType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfiguredUserPinFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy referenced; it is null outside that window.
     */
    private var binding: FragmentConfiguredUserPinBinding? = null
    private val viewModel: ConfiguredUserPinFragmentViewModel by viewModel()
    private val eventLogger: EventLogger by inject()
    internal val networkEventHandler: FragmentNetworkEventHandler = FragmentNetworkEventHandler(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentConfiguredUserPinBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultActionBarBackAction(binding?.actionBar)
        binding?.numpadView?.let { numpadView ->
            // The pin input is captured once, when the numpad is bound
            val pinInputView = binding?.pinInputView
            // Digits are typed into the pin view, Back removes the last character and Forgot opens
            // the forget-PIN screen; any other key is ignored.
            numpadView.onKeyPressed = {
                when (it) {
                    is NumpadKey.Digit -> pinInputView?.typeCharacter(it.value)
                    is NumpadKey.Back -> pinInputView?.backspace()
                    is NumpadKey.Forgot -> navigateToForgetPin()
                    else -> Unit
                }
            }
        }
        // These calls come after the binding is set, because the full-PIN listener is attached
        // through it.
        setOnFullPinSetListener()
        observeEvent()
        observeNetworkEvent()
    }

    private fun observeNetworkEvent() {
        val networkEvent = viewModel.networkEvent
        // The view's lifecycle owner is used rather than the fragment's, so collection ends when
        // the view is destroyed even if the fragment lives on.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so
            // events are not handled while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkEvent.collect { networkEventHandler.processEvent(it) }
            }
        }
    }


    internal fun navigateToForgetPin() {
        findNavController().navigate(
            ConfiguredUserPinFragmentDirections
                .actionConfiguredUserPinFragmentToForgetPinFragment(),
        )
    }

    private fun setOnFullPinSetListener() {
        // The view model's signIn becomes the callback the pin view invokes once the PIN is full.
        binding?.pinInputView?.setOnFullPinSet(viewModel::signIn)
    }

    private fun observeEvent() {
        val loginWithPinEvent = viewModel.loginWithPinEvent
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginWithPinEvent.collect {
                    when (it) {
                        is LoginWithPinEvent.Logout -> navigateToJoin()
                        is LoginWithPinEvent.SignInError -> onSignInError(it.signInErrorType)
                        is LoginWithPinEvent.SignInSuccess -> onSignInSuccess(it)
                    }
                }
            }
        }
    }

    internal fun onSignInSuccess(signInSuccess: LoginWithPinEvent.SignInSuccess) {
        // With fingerprintAvailable true, the fingerprint screen receives the first-login flag and
        // no event is logged here. With it false and a first login on this device, FIRST_LOG_IN is
        // logged before the dashboard opens.
        if (signInSuccess.fingerprintAvailable) {
            navigateToEnableFingerprint(signInSuccess.isFirstLoginOnCurrentDevice)
        } else {
            eventLogger.logEvent(
                if (signInSuccess.isFirstLoginOnCurrentDevice) InAppEvent.FIRST_LOG_IN else InAppEvent.LOG_IN
            )
            finishActivityAndNavigateToDashboard()
        }
    }

    internal fun onSignInError(signInErrorType: SignInErrorType) {
        // Error types other than these two show nothing.
        when (signInErrorType) {
            SignInErrorType.LOCKED_USER -> onLockedUser()
            SignInErrorType.INCORRECT_PASSCODE -> onIncorrectPasscode()
            else -> Unit
        }
    }

    private fun onIncorrectPasscode() {
        // The dialog cannot be dismissed without confirming, and confirming clears the pin so the
        // user can type it again.
        showDialog(
            DialogParams(
                message = R.string.registered_user_incorrect_passcode.toUiText(),
                confirmButtonText = R.string.dialog_confirmation.toUiText(),
                onConfirmClick = { _, _ -> clearPin() },
                isCancelable = false,
            ),
        )
    }

    private fun clearPin() {
        binding?.pinInputView?.clear()
    }

    private fun onLockedUser() {
        // Confirming asks the view model to log out; a Logout event collected in observeEvent
        // leads to the join screen.
        showDialog(
            DialogParams(
                message = R.string.regiestered_user_locked_user.toUiText(),
                confirmButtonText = R.string.dialog_confirmation.toUiText(),
                onConfirmClick = { _, _ -> viewModel.logout() },
                isCancelable = false,
            ),
        )
    }

    internal fun navigateToJoin() {
        findNavController().navigate(
            ConfiguredUserPinFragmentDirections
                .actionConfiguredUserPinFragmentToJoinFragment(),
        )
    }

    private fun navigateToEnableFingerprint(isFirstLoginOnCurrentDevice: Boolean) {
        findNavController().navigate(
            ConfiguredUserPinFragmentDirections
                .actionConfiguredUserPinFragmentToEnableFingerprintFragment(
                    isFirstLoginOnCurrentDevice,
                ),
        )
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    private fun finishActivityAndNavigateToDashboard() {
        activity?.let {
            // If the fragment is detached, activity is null and neither step runs.
            it.finishAndRemoveTask()
            it.startActivity(Intent(it, DashboardActivity::class.java))
        }
    }
}
