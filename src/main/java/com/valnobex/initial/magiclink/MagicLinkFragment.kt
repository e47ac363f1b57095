/*
 * Shows the screen that follows sending a magic link. One button opens an email app, and the
 * screen reacts to resend results from the view model. While the view is at least started, events
 * are collected: a successful resend shows a toast, and a failure is mapped by error type to a
 * toast or to a blocking dialog. Closing that dialog pops back to the join screen.
 */
package com.valnobex.initial.magiclink

import android.app.AlertDialog
import android.content.ActivityNotFoundException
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
import com.valnobex.databinding.FragmentMagicLinkBinding
import com.valnobex.domain.auth.model.SignUpErrorType
import com.valnobex.utils.ExternalIntentUtils

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MagicLinkFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the other code reaches the views only
     * through safe calls.
     */
    private var binding: FragmentMagicLinkBinding? = null
    private val externalIntentUtils: ExternalIntentUtils by inject()

    private val viewModel: MagicLinkFragmentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMagicLinkBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@MagicLinkFragment.viewModel
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultActionBarBackAction(binding?.actionBar)
        setOpenMailBoxButtonListener()
        observeEvent()
    }

    private fun setOpenMailBoxButtonListener() {
        binding?.openMailboxButton?.setOnClickListener {
            // If no intent is returned, the click does nothing.
            externalIntentUtils.emailExternalIntent()?.let { intent ->
                try {
                    context?.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    showToast(R.string.no_email_apps_installed_error)
                }
            }
        }
    }

    private fun navigateToJoin() {
        // Because inclusive is false, joinFragment stays and only the destinations above it are
        // removed. If joinFragment is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.joinFragment, false)
    }

    private fun observeEvent() {
        val event = viewModel.event
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // toasts and dialogs appear only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                event.collect {
                    if (it is MagicLinkFragmentViewModel.Event.ResendSuccess) {
                        showToast(getString(R.string.welcome_resend_link_message))
                    } else if (it is MagicLinkFragmentViewModel.Event.ResendFailure) {
                        handleResendError(it.signUpErrorType)
                    }
                }
            }
        }
    }

    /**
     * Error types other than these two are ignored without any feedback.
     */
    internal fun handleResendError(errorType: SignUpErrorType) {
        when (errorType) {
            SignUpErrorType.TOO_MANY_REQUESTS -> {
                showToast(getString(R.string.confirm_email_too_many_requests_message_magic_link))
            }
            SignUpErrorType.USER_BLOCKED -> {
                showBlockUserDialog()
            }
            else -> {}
        }
    }

    private fun showBlockUserDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.user_blocked_message_title)
            .setMessage(R.string.user_blocked_message_content)
            .setOnDismissListener {
                // Runs however the dialog is dismissed, including back press or an outside tap.
                navigateToJoin()
            }
            .show()
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no view references after the view is gone.
        binding = null
        super.onDestroyView()
    }
}
