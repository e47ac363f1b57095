/*
 * Shows one inbox message's details, switches between a plain layout and a web-view layout, and
 * offers an optional action button that leads to in-app screens or an external URL. Details and
 * errors come from an InboxMessagesViewModel scoped to the inbox navigation graph, so this screen
 * reads state that other screens in that graph share. Details are observed with the view lifecycle
 * owner. Errors are collected as a flow only while the view is at least STARTED. When the view is
 * destroyed, the shared details are cleared and the binding is released.
 */
package com.valnobex.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import com.valnobex.R
import com.valnobex.base.extensions.openUrl
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentMessageBinding
import com.valnobex.domain.base.MessageLink
import com.valnobex.domain.inboxmessages.entity.InboxMessageDetailsEntity
import com.valnobex.domain.inboxmessages.errors.MessageDetailsError
import com.valnobex.inbox.InboxMessagesViewModel
import java.net.URI
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import timber.log.Timber

class MessageFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView, so every later access uses safe calls to
     * avoid touching a released view.
     */
    private var binding: FragmentMessageBinding? = null
    private val picasso by inject<Picasso>()
    /**
     * Scoped to the inboxNavigation graph rather than this fragment, so the model outlives this
     * screen and is shared with the other destinations in that graph.
     */
    private val viewModel by koinNavGraphViewModel<InboxMessagesViewModel>(R.id.inboxNavigation)
    /**
     * Created lazily, so no navigator exists until the first action click.
     */
    private val navigator by lazy { MessageFragmentNavigator(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultActionBarBackAction(binding?.actionBar)

        // Exactly one layout is visible and only that one is bound; for example, plainType true
        // shows and binds webViewLayout and hides plainLayout.
        viewModel.messageDetails.observe(viewLifecycleOwner) { detailsEntity ->
            binding?.plainLayout?.root?.isVisible = !detailsEntity.plainType
            binding?.webViewLayout?.root?.isVisible = detailsEntity.plainType

            if (!detailsEntity.plainType) {
                binding?.plainLayout?.bind(picasso, detailsEntity)
            }

            if (detailsEntity.plainType) {
                binding?.webViewLayout?.bind(detailsEntity)
            }

            // Rebound on every emission, so the click listener always captures the latest entity.
            bindActionButton(detailsEntity)
        }

        observeMessageDetailsErrorEvent()
    }

    private fun observeMessageDetailsErrorEvent() {
        val messageDetailsError = viewModel.messageDetailsError

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the dialog is never shown
            // while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageDetailsError.collect { error ->
                    when(error) {
                        MessageDetailsError.MESSAGE_DELETED -> {
                            // Confirming pops back to inboxFragment and keeps it on the stack
                            // (inclusive is false).
                            val params = DialogParams(
                                toUiText(R.string.dialog_error_title),
                                toUiText(R.string.inbox_message_is_no_longer_available),
                                toUiText(R.string.dialog_confirmation),
                                { _, _ -> findNavController().popBackStack(R.id.inboxFragment, false) },
                            )
                            this@MessageFragment.showDialog(params)
                        }
                        else -> {
                            // No op
                        }
                    }
                }
            }
        }
    }

    private fun bindActionButton(messageDetailsEntity: InboxMessageDetailsEntity) {
        binding?.actionButton?.apply {
            // Needs both a title and a link; a title with a null link hides the button but still
            // sets its text.
            isVisible = messageDetailsEntity.actionTitle != null && messageDetailsEntity.messageLink != null
            text = messageDetailsEntity.actionTitle
            setOnClickListener {
                doMessageLinkAction(messageDetailsEntity.messageLink)
            }
        }
    }

    private fun doMessageLinkAction(messageLink: MessageLink?) {
        // Reported before routing, so it also fires for null or unsupported links.
        viewModel.ctaClicked()
        // A null link, or any link type not matched here, only logs and goes nowhere.
        when (messageLink) {
            is MessageLink.Transaction -> navigator.navigateToTransactions()
            is MessageLink.AddReceipt -> navigator.navigateToAddReceipt()
            is MessageLink.Shopping -> navigator.navigateToOffers()
            is MessageLink.Bills -> navigator.navigateToBills()
            is MessageLink.History -> navigator.navigateToPaymentHistory()
            is MessageLink.AddBiller -> navigator.navigateToAddBill()
            is MessageLink.PromoCodes -> navigator.navigateToPromoCodes()
            is MessageLink.OfferDetails -> navigator.navigateToOfferDetails(messageLink.offerId)
            is MessageLink.External -> openExternalUri(messageLink.uri)
            is MessageLink.Settings -> navigator.navigateToSettings()
            else -> Timber.d("Link is null or not supported")
        }
    }

    private fun openExternalUri(uri: URI) {
        // Does nothing if the fragment has no context, for example when it is detached.
        context?.let { it.openUrl(uri.toString()) }
    }

    override fun onDestroyView() {
        // The view model outlives this view, so its details are cleared here before the binding is
        // dropped.
        viewModel.clearMessageDetails()
        binding = null
        super.onDestroyView()
    }
}
