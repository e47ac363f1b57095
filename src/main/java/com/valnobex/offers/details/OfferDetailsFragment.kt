/*
 * Shows the details of one offer by binding a layout to a Koin-provided view model and reacting to
 * its state and one-off events. onCreateView inflates the binding and gives it the view model, the
 * contact span and the view lifecycle owner. onViewCreated then wires touch, scroll and
 * header-button handling and starts two collectors. Each collector runs only while the view is at
 * least STARTED, and they update spans, navigate, show a dialog, start email intents or open URLs.
 * The binding exists only between onCreateView and onDestroyView, so every access goes through a
 * null-safe call.
 */
package com.valnobex.offers.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnobex.R
import com.valnobex.base.extensions.openUrl
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.databinding.FragmentOfferDetailsBinding
import com.valnobex.domain.offers.entity.MyOffersLinkEntity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OfferDetailsFragment : Fragment() {

    val viewModel: OfferDetailsFragmentViewModel by viewModel()

    private val offerDetailsNavigator by lazy {
        OfferDetailsNavigator(this)
    }

    private val offerDetailsSpanFactory by lazy {
        // requireContext throws when the fragment is detached, so the first access, through
        // contactSpan in onCreateView, must happen while attached.
        OfferDetailsSpanFactory(requireContext())
    }

    private val contactSpan by lazy {
        // Built once per fragment instance, not per view, and reused when the view is recreated.
        offerDetailsSpanFactory.createContactSpan { sendContactEmail() }
    }

    private var binding: FragmentOfferDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOfferDetailsBinding.inflate(inflater).apply {
            this.viewModel = this@OfferDetailsFragment.viewModel
            this.contactSpan = this@OfferDetailsFragment.contactSpan
            // Bound observations then stop with the view rather than with the fragment, which can
            // outlive its view.
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observerOfferDetails()
        observeEvent()
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed views be released; any later binding?. access
        // becomes a no-op.
        binding = null
        super.onDestroyView()
    }

    private fun observerOfferDetails() {
        val offerDetails = viewModel.offerDetails
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so the flow is collected again from the start.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                offerDetails.collect {
                    // Every emission rebuilds all three spans from the offer and its type,
                    // replacing the previous spans on the binding.
                    binding?.findOutMoreHereSpan = offerDetailsSpanFactory.createFindOutMoreHereSpan(it.type) {
                        openHelpUrl()
                    }
                    binding?.whenIWillSeeContentSpan = offerDetailsSpanFactory.createWhenIWillSeeContentSpan(it.type) {
                        offerDetailsNavigator.navigateToTransactions()
                    }
                    binding?.importantStepSpan = offerDetailsSpanFactory.createImportantStepContentSpan(it) {
                        offerDetailsNavigator.navigateToMyOffers()
                    }
                }
            }
        }
    }

    private fun observeEvent() {
        val events = viewModel.event
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // These events use the same STARTED window, so events emitted while stopped are
                // handled only if the flow still delivers them on restart.
                events.collect { event ->
                    when (event) {
                        is Event.OfferSaved -> {
                            // The email is sent only when the user confirms the dialog, not when
                            // the offer is saved.
                            showShopOnDesktopDialog { sendSavedOffersEmail(event.myOffersLink) }
                        }

                        is Event.OfferRedirect -> {
                            offerDetailsNavigator.navigateToOfferRedirect()
                        }

                        is Event.OpenWebOffer -> {
                            // When the fragment is detached, context is null and the URL is not
                            // opened.
                            context?.openUrl(event.websiteUrl)
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        // Runs from onViewCreated after onCreateView has set the binding, so these null-safe calls
        // reach the real views.
        setDefaultActionBarBackAction(binding?.actionBar)

        setupGestureAdapterForRoot()
        setOfferDescriptionOnScrollChangeListener()
        setupOfferHeaderButtons()
    }

    private fun setupOfferHeaderButtons() {
        binding?.offerHeader?.onSaveOffer { viewModel.saveOffer() }
        binding?.offerHeader?.onAddToMyOffers { viewModel.addToUserOffers() }
        binding?.offerHeader?.onShopOnDesktop { viewModel.navigateToOfferLink() }
        binding?.offerHeader?.onSendReceipt {
            offerDetailsNavigator.navigateToAddReceipt()
        }
    }

    private fun setupGestureAdapterForRoot() {
        val moveGestureAdapter = MoveGestureAdapter(
            MOVE_THRESHOLD,
            onUpMove = { binding?.offerHeader?.showSummary() },
            onDownMove = { binding?.offerHeader?.hideSummary() }
        )

        // Returning true consumes every touch on the root, so the adapter receives the whole
        // gesture from down to up.
        binding?.root?.setOnTouchListener { _, event ->
            moveGestureAdapter.onTouchEvent(event)
            true
        }
    }

    private fun setOfferDescriptionOnScrollChangeListener() {
        binding?.apply {
            // Unlike the root gesture, an upward scroll hides the summary and a downward scroll
            // shows it, gated by the header's isHidden state.
            offerScrollableDescription.setOnScrollChangeListener(
                VerticalWithPredicateOnScrollChangeListener(
                    MOVE_THRESHOLD,
                    predicate = { offerHeader.isHidden },
                    onScrollUp = offerHeader::hideSummary,
                    onScrollDown = offerHeader::showSummary
                )
            )
        }
    }

    private fun sendContactEmail() {
        val receiver = getString(R.string.offer_support_email)
        val title = getString(R.string.offer_details)
        startActivity(createSendEmailIntent(receiver, title))
    }

    private fun sendSavedOffersEmail(myOffersLink: MyOffersLinkEntity) {
        // The message and the URL, separated by a newline, become the email body.
        val title = myOffersLink.message + "\n" + myOffersLink.url
        val subject = getString(R.string.offers_my_offers_share_list_email_title)
        // With no recipient passed, EXTRA_EMAIL holds a single empty string, so the user picks the
        // recipient in the mail app.
        startActivity(createSendEmailIntent(subject = subject, text = title))
    }

    private fun openHelpUrl() {
        context?.openUrl(getString(R.string.offers_help_url))
    }

    private fun showShopOnDesktopDialog(onConfirmClick: () -> Unit) = showDialog(
        DialogParams(
            title = getString(R.string.offers_my_offers_share_list_title),
            message = getString(R.string.offers_my_offers_share_list_message),
            confirmButtonText = getString(R.string.offers_my_offers_share_list_button),
            onConfirmClick = { _, _ -> onConfirmClick() },
            isCancelable = true
        )
    )

    companion object {
        // Shared by the root gesture adapter and the scroll listener, so one change alters both.
        const val MOVE_THRESHOLD = 50
        const val SEND_TO_INTENT_TYPE = "text/plain"

        // Any argument left out is sent as an empty string, not omitted.
        fun createSendEmailIntent(email: String = "", subject: String = "", text: String = ""): Intent =
            Intent(Intent.ACTION_SEND).apply {
                // Mail apps read the recipients only from a String array
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, text)
                type = SEND_TO_INTENT_TYPE
            }
    }
}
