/*
 * Drives the change-email screen: onViewCreated hooks the view model's email validator to the
 * input frame, sends "next" taps to the view model, and collects its change-email events while the
 * view is started. A success event finishes this activity's task and, if an email is present,
 * starts LoginActivity with a Mailbox navigation request for that address. A failure event shows a
 * toast only for EMAIL_LOCKED. The binding lives only from onCreateView to onDestroyView.
 */
package com.valnobex.menu.settings.changeemail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnobex.R
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showToast
import com.valnobex.databinding.FragmentChangeEmailBinding
import com.valnobex.domain.auth.model.ChangeEmailErrorType
import com.valnobex.initial.LoginActivity
import com.valnobex.initial.navigationrequest.NavigationRequest
import com.valnobex.initial.navigationrequest.startWithNavigationRequest
import com.valnobex.menu.settings.changeemail.ChangeEmailFragmentViewModel.ChangeEmailEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ChangeEmailFragment : Fragment() {
    private val viewModel: ChangeEmailFragmentViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through safe calls, so a
     * call made without a view does nothing.
     */
    private var binding: FragmentChangeEmailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached here (false) because the fragment adds the returned view to its
        // container itself.
        return FragmentChangeEmailBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        setEmailValidator()
        setNextButtonOnClickListener()
        observeEmailChangeResult()
    }

    private fun observeEmailChangeResult() {
        val changeEmailEvent = viewModel.changeEmailEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so events are not handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                changeEmailEvent.collect { event ->
                    if (event is ChangeEmailEvent.Success) {
                        handleChangeEmailSuccess(event.email.value)
                    } else if (event is ChangeEmailEvent.Failure) {
                        handleChangeEmailError(event.error)
                    }
                }
            }
        }
    }

    private fun setEmailValidator() {
        binding?.enterEmailFrame?.let {
            viewModel.emailValidator.apply {
                setValidationView(it)
            }
        }
    }

    private fun setNextButtonOnClickListener() {
        binding?.nextButton?.setOnClickListener {
            viewModel.next()
        }
    }

    @VisibleForTesting
    internal fun handleChangeEmailError(changeEmailErrorType: ChangeEmailErrorType) {
        // Every other error type gets no visible response from this screen.
        if (changeEmailErrorType == ChangeEmailErrorType.EMAIL_LOCKED) {
            showToast(R.string.change_email_same_email_error_message)
        }
    }

    private fun handleChangeEmailSuccess(email: String?) {
        // Copied to a local so the null check holds for the calls below.
        val activity = activity
        if (activity == null) {
            Timber.d("Fragment not attached to activity")
            return
        }
        // The task is closed before navigating; the finished activity is still used as the context
        // to start LoginActivity.
        activity.finishAndRemoveTask()
        // A success with a null email closes the task and opens nothing else.
        if (email == null) {
            return
        }
        navigateToMailbox(activity, email)
    }

    private fun navigateToMailbox(
        context: Context,
        email: String,
    ) {
        val mailbox = NavigationRequest.Mailbox(email)
        LoginActivity.startWithNavigationRequest(context, mailbox)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed views.
        binding = null
        super.onDestroyView()
    }
}
