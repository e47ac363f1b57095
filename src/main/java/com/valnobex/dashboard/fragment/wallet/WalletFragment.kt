/*
 * Builds the dashboard's wallet screen. It inflates a data-bound layout, gives it this fragment's
 * view model and the activity-scoped dashboard view model, and wires click listeners that route
 * through WalletFragmentNavigator and log analytics events. Once the view exists, onViewCreated
 * sets up a content-card carousel fed by a flow that is collected only while the view is started,
 * and observes purchase hints to bind the unit hint dialogs. Wallet message links map to navigator
 * destinations in a single when branch. The binding lives only between onCreateView and
 * onDestroyView, so later accesses go through null-safe calls.
 */
package com.valnobex.dashboard.fragment.wallet

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.braze.models.cards.Card
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import com.valnobex.R
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.analytics.configureForLoggingEvents
import com.valnobex.base.extensions.copyToClipboard
import com.valnobex.base.extensions.hasPermission
import com.valnobex.base.extensions.openUrl
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.dashboard.base.DashboardActivityViewModel
import com.valnobex.databinding.FragmentWalletBinding
import com.valnobex.domain.base.MessageLink
import com.valnobex.domain.wallet.entity.WalletMessageEntity
import java.net.URI
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class WalletFragment :
    Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; clearing it stops the fragment from
     * holding a destroyed view hierarchy.
     */
    private var binding: FragmentWalletBinding? = null

    private val viewModel: WalletFragmentViewModel by viewModel()

    private val parentViewModel: DashboardActivityViewModel by activityViewModel()

    private val picasso: Picasso by inject()

    private val adapter: WalletPagerAdapter by lazy {
        WalletPagerAdapter(viewModel) { onWalletMessage(it) }
    }

    /**
     * Created on first use in setupViewPager; a tapped card is passed to handleOnCardClicked.
     */
    private val carouselAdapter: WalletContentCardsCarouselAdapter by lazy {
        WalletContentCardsCarouselAdapter(picasso) { card -> handleOnCardClicked(card) }
    }

    /**
     * Lazy, so the navigator is built with this fragment only when a click first needs it.
     */
    private val walletFragmentNavigator: WalletFragmentNavigator by lazy {
        WalletFragmentNavigator(this)
    }

    private val eventLogger: EventLogger by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWalletBinding.inflate(inflater).apply {
            this.viewModel = this@WalletFragment.viewModel
            this.parentViewModel = this@WalletFragment.parentViewModel
            // Uses the view lifecycle rather than the fragment's, so LiveData bound in the layout
            // stops updating once the view is torn down.
            lifecycleOwner = viewLifecycleOwner
            onHistoryClicked = View.OnClickListener { walletFragmentNavigator.navigateToTransactions() }

            onAddReceipt = View.OnClickListener {
                walletFragmentNavigator.navigateToAddReceipt()
                eventLogger.logEvent(InAppEvent.OPEN_ADD_RECEIPT)
            }
            onMessageNotificationIndicatorClicked = View.OnClickListener {
                walletFragmentNavigator.navigateToInboxMessages()
                eventLogger.logEvent(InAppEvent.OPEN_INBOX)
            }
        }
        // The assertion holds because binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMessageIndicator()
        setupViewPager()
        observePurchaseHints()
        observeInboxMessagesCustomerInfo()
        subscribeContentCards()
        binding?.bottomBar?.configureForLoggingEvents(eventLogger)
        // Location is sent only when fine or coarse permission is already granted; no permission
        // is requested here.
        if (hasLocationPermissions()) parentViewModel.sendLocation()
    }

    private fun hasLocationPermissions(): Boolean {
        // With no attached context, the check reports no permission.
        val context = context ?: return false
        return (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
            context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    private fun subscribeContentCards() {
        // The flow is obtained once per view. repeatOnLifecycle collects it again each time the
        // view reaches STARTED and cancels collection when the view drops below that state, so the
        // carousel updates only while visible.
        val cardsFlow = viewModel.getCardsUpdatesFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cardsFlow.collect { cards -> carouselAdapter.setCards(cards) }
            }
        }
    }

    private fun observeInboxMessagesCustomerInfo() {}

    private fun observeMessages() {
        viewModel.walletMessages.observe(viewLifecycleOwner) {
            adapter.setMessages(it)
        }
    }

    private fun observePurchaseHints() {
        // Each new hints value replaces both click listeners, so each dialog shows the hint text
        // captured from the latest emission.
        viewModel.getPurchaseHints().observe(viewLifecycleOwner) { pendingUnitsEntity ->
            binding?.onPendingUnitsClicked = View.OnClickListener {
                walletFragmentNavigator.openPendingUnitsHintDialog(requireContext(), pendingUnitsEntity.pendingUnitsHint)
            }
            binding?.onAvailableUnitsClicked = View.OnClickListener {
                walletFragmentNavigator.openAvailableUnitsHintDialog(requireContext(), pendingUnitsEntity.availableUnitsHint)
            }
        }
    }

    private fun setupViewPager() {
        binding?.apply {
            // The pager shows content cards, and the mediator ties the dot tabs to its pages; the
            // empty configuration callback leaves tab labels unset.
            pager.adapter = carouselAdapter
            TabLayoutMediator(tabDots, pager) { _, _ -> }.attach()
        }
    }

    private fun onWalletMessage(walletMessageEntity: WalletMessageEntity) {
        // OfferDetails and External carry the data their navigation needs; any other link,
        // including null, is only logged.
        when (val link = walletMessageEntity.link) {
            is MessageLink.Transaction -> walletFragmentNavigator.navigateToTransactions()
            is MessageLink.AddReceipt -> walletFragmentNavigator.navigateToAddReceipt()
            is MessageLink.CopyEmailAddress -> copyEmailAddress(walletMessageEntity)
            is MessageLink.Shopping -> walletFragmentNavigator.navigateToOffers()
            is MessageLink.Bills -> walletFragmentNavigator.openBills()
            is MessageLink.History -> walletFragmentNavigator.navigateToPaymentHistory()
            is MessageLink.AddBiller -> walletFragmentNavigator.openAddBill()
            is MessageLink.PromoCodes -> walletFragmentNavigator.navigateToAddPromoCode()
            is MessageLink.OfferDetails -> walletFragmentNavigator.navigateToOfferDetails(link.offerId)
            is MessageLink.External -> openExternalUri(link.uri)
            is MessageLink.Settings -> walletFragmentNavigator.navigateToSettings()
            else -> Timber.d("Link is null")
        }
    }

    private fun openExternalUri(uri: URI) {
        context?.openUrl(uri.toString())
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches the old views after this point.
        binding = null
        super.onDestroyView()
    }

    private fun copyEmailAddress(walletMessageEntity: WalletMessageEntity) {
        val emailAddress = getString(R.string.zip_zero_email)
        // The toast appears only when the copy returns true; a detached context or a false result
        // shows nothing.
        if (context?.copyToClipboard(emailAddress, walletMessageEntity.linkTitle) == true) {
            Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The inbox indicator starts hidden.
     */
    private fun setupMessageIndicator() {
        binding?.messagesIndicator?.root?.isVisible = false
    }

    private fun onMessagesIndicatorClicked(view: View) {
        walletFragmentNavigator.navigateToInboxMessages()
        eventLogger.logEvent(InAppEvent.OPEN_INBOX)
    }

    private fun handleOnCardClicked(card: Card) {
        // Null and empty URLs are dropped: an empty string fails takeIf, so no deeplink is
        // handled. A URL is forwarded only when the host activity is a DashboardActivity.
        card.url?.takeIf { url -> !url.isNullOrEmpty() }?.let { url ->
            (activity as? DashboardActivity)?.handleDeeplink(url)
        }
    }
}
