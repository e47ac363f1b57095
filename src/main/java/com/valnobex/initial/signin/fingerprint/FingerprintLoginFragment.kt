/*
 * Runs fingerprint sign-in while the screen is visible, starting an attempt in onStart and
 * cancelling it in onStop. The attempt reports back through callbacks. Success logs a login event
 * and replaces the current task with the dashboard. Too many attempts, or a tap on the passcode
 * button, moves to PIN login. The view binding exists only between onCreateView and onDestroyView,
 * so view access goes through safe calls.
 */
package com.valnobex.initial.signin.fingerprint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showToast
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.databinding.FragmentFingerprintLoginBinding
import com.valnobex.domain.base.authentication.Cancellation
import com.valnobex.domain.base.authentication.FingerprintAuthenticationCallbacks
import com.valnobex.domain.base.authentication.FingerprintAuthenticationModel
import com.valnobex.domain.base.authentication.FingerprintErrorType
import org.koin.android.ext.android.inject

class FingerprintLoginFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: FragmentFingerprintLoginBinding? = null
    private val fingerprintAuthenticationModel: FingerprintAuthenticationModel by inject()
    /**
     * Handle for the running attempt; it is non-null only between onStart and onStop.
     */
    private var fingerprintAuthenticationCancellation: Cancellation? = null
    private val eventLogger: EventLogger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFingerprintLoginBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        setUsePasscodeButtonOnClickListener()
    }

    private fun setUsePasscodeButtonOnClickListener() {
        binding?.usePasscodeButton?.setOnClickListener { usePasscode() }
    }

    override fun onStart() {
        super.onStart()

        // A new attempt begins on every onStart, so coming back to the screen restarts
        // authentication.
        fingerprintAuthenticationCancellation = fingerprintAuthenticationModel.authenticate(object : FingerprintAuthenticationCallbacks {
            override fun onSuccess() {
                eventLogger.logEvent(InAppEvent.LOG_IN)
                finishActivityAndNavigateToDashboard()
            }

            // The message text is ignored; only the error type decides what happens.
            override fun onFatal(errorType: FingerprintErrorType, errorMessage: String) {
                handleFingerprintAuthenticationFatal(errorType)
            }

            // Help messages are only shown as toasts; no navigation follows.
            override fun onError(errorHelpMessage: String) {
                showToast(errorHelpMessage)
            }

            override fun onUnknownFinger() {
                showToast(getString(R.string.fingerprint_unknown_fingerprint_message))
            }
        })
    }

    override fun onStop() {
        // Cancels the attempt started in onStart and drops the handle, so the next onStart begins
        // a fresh one.
        fingerprintAuthenticationCancellation?.cancel()
        fingerprintAuthenticationCancellation = null
        super.onStop()
    }

    override fun onDestroyView() {
        // Releases the binding so the fragment keeps no reference to the destroyed view.
        binding = null
        super.onDestroyView()
    }

    private fun handleFingerprintAuthenticationFatal(errorType: FingerprintErrorType) {
        // Only TOO_MANY_ATTEMPTS is handled. Any other fatal type shows nothing and leaves the
        // user on this screen.
        if (errorType == FingerprintErrorType.TOO_MANY_ATTEMPTS) {
            showToast(getString(R.string.fingerprint_too_many_attempts_error_message))
            usePasscode()
        }
    }

    private fun usePasscode() {
        findNavController()
            .navigate(FingerprintLoginFragmentDirections.actionFingerprintLoginFragmentToPinLoginFragment())
    }

    private fun finishActivityAndNavigateToDashboard() {
        // If the fragment is no longer attached, activity is null and nothing happens.
        activity?.apply {
            // Removing the task before starting the dashboard keeps the sign-in screens off the
            // back stack.
            finishAndRemoveTask()
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }
}
