/*
 * Lets the user type a contact message and send it through ContactFragmentViewModel, then reacts
 * to the send result that the view model streams back. After each text change, the send button's
 * enabled state follows isMessageTextValid. A click disables the button and passes the text to
 * sendContactMessage. A false status turns the button back on. A true status shows a success
 * dialog and clears the text, and confirming that dialog pops back to walletFragment.
 */
package com.valnobex.menu.help.contact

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
import com.valnobex.base.extensions.onAfterTextChangeListener
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentContactBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactFragment : Fragment() {
    private val viewModel: ContactFragmentViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so listeners or
     * collectors running without a view do nothing.
     */
    var binding: FragmentContactBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContactBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        setContactEditTextChangeListener()
        setSendButtonOnClickListener()
        observeMessageSendStatus()
    }

    private fun observeMessageSendStatus() {
        val isSent = viewModel.messageSendStatus

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled below that,
            // and restarts from a fresh collect when the view returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                isSent.collect {
                    if (it) {
                        showSuccessDialog()
                        binding?.contactEditText?.text?.clear()
                    } else {
                        binding?.sendButton?.isEnabled = true
                    }
                }
            }
        }
    }

    private fun setSendButtonOnClickListener() {
        binding?.apply {
            sendButton.setOnClickListener {
                // A null text returns before the button is disabled, so the button stays usable.
                val message = contactEditText.text ?: return@setOnClickListener
                // Disabled before sending so further taps cannot start more sends; only a false
                // status from the view model enables it again here.
                it.isEnabled = false
                viewModel.sendContactMessage(message.toString())
            }
        }
    }

    private fun setContactEditTextChangeListener() {
        binding?.apply {
            contactEditText.onAfterTextChangeListener {
                sendButton.isEnabled = isMessageTextValid(it)
            }
        }
    }

    companion object {
        /**
         * Only the empty string fails: "" has length 0 and is rejected, while "a" or even a single
         * space has length 1 and passes.
         */
        fun isMessageTextValid(message: String): Boolean = message.length > 0
    }

    fun showSuccessDialog() {
        val dialogParams = DialogParams(
            message = R.string.contact_success_message.toUiText(),
            confirmButtonText = R.string.dialog_confirmation.toUiText(),
            onConfirmClick = { _, _ ->
                findNavController().popBackStack(R.id.walletFragment, false)
            },
        )
        showDialog(dialogParams)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no binding to the destroyed view.
        binding = null
        super.onDestroyView()
    }
}
