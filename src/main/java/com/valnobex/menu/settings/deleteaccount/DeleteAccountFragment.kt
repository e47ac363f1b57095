/*
 * Lets the user delete their account: the user picks a deletion reason from a spinner, optionally
 * types feedback, and confirms in a dialog, which asks the view model to delete the account.
 * Deletion reasons are requested on every start and reach the spinner through a LiveData observer.
 * The deletion result arrives on a flow: success closes the task and opens the login screen on the
 * join route, and failure shows a toast. The binding exists only between onCreateView and
 * onDestroyView, so every later use goes through a null-safe call.
 */
package com.valnobex.menu.settings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnobex.R
import com.valnobex.base.dialog.Dialog
import com.valnobex.base.extensions.showToast
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentDeleteAccountBinding
import com.valnobex.domain.customer.entity.DeletionReasonEntity
import com.valnobex.initial.LoginActivity
import com.valnobex.initial.navigationrequest.NavigationRequest
import com.valnobex.initial.navigationrequest.startWithNavigationRequest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

internal class DeleteAccountFragment : Fragment() {
    private val viewModel: DeleteAccountFragmentViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView, so any click or callback after the view is
     * gone finds null and does nothing.
     */
    private var binding: FragmentDeleteAccountBinding? = null
    /**
     * Lazy because requireContext only works once the fragment is attached; the first use is in
     * initViews, after the view exists. The adapter starts empty and is filled by the reasons
     * observer.
     */
    val reasonSpinnerAdapter: ArrayAdapter<DeletionReasonEntity> by lazy {
        ArrayAdapter<DeletionReasonEntity>(
            requireContext(),
            android.R.layout.simple_spinner_item,
        ).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once, so coming back to the screen requests the reasons again.
        viewModel.fetchDeletionReasons()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeDataAndEvents()
    }

    private fun initViews() {
        binding?.let { binding ->
            binding.reasonSpinner.adapter = reasonSpinnerAdapter
            binding.deleteAccountButton.setOnClickListener { deleteAccount() }
            binding.actionBar.onClose = { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    private fun observeDataAndEvents() {
        val reasonsLiveData = viewModel.deletionReasons
        // Clearing before addAll replaces the list, so a repeated fetch does not duplicate
        // entries; observing with viewLifecycleOwner drops the observer when the view is
        // destroyed.
        reasonsLiveData.observe(viewLifecycleOwner) { reasons ->
            reasonSpinnerAdapter.clear()
            reasonSpinnerAdapter.addAll(reasons)
        }

        val accountDeletionResultEventFlow = viewModel.accountDeletionResultEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again on the next
            // start, so the handlers never touch a stopped UI.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountDeletionResultEventFlow.collect { success ->
                    if (success) {
                        onSuccessfulAccountDeletion()
                    } else {
                        showToast(R.string.unknown_error_message)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    fun deleteAccount() {
        // The safe cast yields null when the spinner has no selection, for example before any
        // reasons load, and then no dialog is shown.
        val selectedReason = binding?.reasonSpinner?.selectedItem as? DeletionReasonEntity
        selectedReason?.let {
            showDeleteConfirmationDialog(selectedReason)
        }
    }

    private fun showDeleteConfirmationDialog(reason: DeletionReasonEntity) {
        // The feedback is read once, when the dialog opens, so text typed afterwards is not sent;
        // without a binding no dialog appears.
        binding?.reasonDetails?.text?.toString()?.let { customerFeedback ->
            Dialog.show(
                requireContext(),
                DialogParams(
                    title = R.string.delete_title.toUiText(),
                    message = R.string.delete_confirmation.toUiText(),
                    confirmButtonText = R.string.delete_yes.toUiText(),
                    onConfirmClick = { _, _ ->
                        viewModel.deleteAccount(reason, customerFeedback)
                    },
                    rejectButtonText = R.string.delete_no.toUiText(),
                ),
            )
        }
    }

    private fun onSuccessfulAccountDeletion() {
        // Copied to a local so the null check smart-casts and the reference cannot change between
        // the check and its use.
        val activity = this.activity
        if (activity == null) {
            Timber.d("Fragment not attached to activity")
            return
        }
        // The task is finished first, and the still-valid activity then serves as the context for
        // starting the login screen.
        activity.finishAndRemoveTask()
        LoginActivity.startWithNavigationRequest(activity, NavigationRequest.Join)
    }
}
