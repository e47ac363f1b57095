/*
 * Shows a searchable offers list with an ALL/USER switch and online/offline chips, and passes each
 * change in the UI to AllOffersMyOffersViewModel. The RecyclerView uses a ConcatAdapter that
 * places Braze content cards above the paged offers list. Cards come from a flow that is collected
 * while the view is STARTED, and offers come from LiveData observed against the view lifecycle.
 * The binding exists only between onCreateView and onDestroyView, so every access to it goes
 * through a null check. Tapping the menu icon, a chip or the background clears search focus and
 * hides the keyboard through a helper at file level.
 */
package com.valnobex.offers.offersList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.braze.models.cards.Card
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.braze.ui.contentcards.handlers.DefaultContentCardsViewBindingHandler
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.squareup.picasso.Picasso
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.analytics.configureForLoggingEvents
import com.valnobex.base.databinding.bindings.edittext.ActionWatcherBuilder
import com.valnobex.base.extensions.hideSoftInputFromWindow
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.base.view.twooptionsselector.TwoOptionsSelectorView
import com.valnobex.dashboard.base.DashboardActivityViewModel
import com.valnobex.databinding.FragmentAllOffersMyOffersBinding
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.offers.offersList.list.OffersListAdapter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AllOffersMyOffersFragment : Fragment() {

    companion object {
        /**
         * Handed to OffersListAdapter as its itemsBeforeEnd value. The adapter's
         * onScrollingCloseToEnd callback, set in setupOffersListAdapter, requests the next page.
         */
        const val ITEMS_BEFORE_END = 10
    }

    // We declare this here so it can be released onDestroyView
    internal var binding: FragmentAllOffersMyOffersBinding? = null

    /**
     * Created in setupOffersListAdapter and placed first in the ConcatAdapter, so cards render
     * above the offers. Its contents are replaced with each emission of viewModel.cards.
     */
    internal var cardsAdapter: ContentCardAdapter? = null

    private val viewModel: AllOffersMyOffersViewModel by viewModel()
    private val parentViewModel: DashboardActivityViewModel by activityViewModel()
    private val picasso: Picasso by inject()
    internal val eventLogger: EventLogger by inject()
    private val args: AllOffersMyOffersFragmentArgs by navArgs()

    private val defaultContentCardsViewBindingHandler: IContentCardsViewBindingHandler =
        DefaultContentCardsViewBindingHandler()

    /**
     * Lazy, so one adapter is built per fragment instance on first use in setupOffersListAdapter.
     * It is kept across view recreations.
     */
    private val adapter by lazy {
        OffersListAdapter(
            itemsBeforeEnd = ITEMS_BEFORE_END,
            picasso = picasso,
            onOfferClick = ::navigateToOfferDetails,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        @Suppress("AssignedValueIsNeverRead")
        binding = FragmentAllOffersMyOffersBinding.inflate(inflater, container, false).apply {
            // Layout expressions read this view model. Using viewLifecycleOwner rather than the
            // fragment stops layout-bound LiveData from updating a destroyed view.
            setViewModel(this@AllOffersMyOffersFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)

            setSearchActionWatcher(createSearchActionWatcher())

            // Handle search view focus changes when we click on the different elements on the top
            val menuIconOnClickListener = View.OnClickListener {
                // Reads the fragment's binding property, not the apply receiver. The lambda runs
                // on click, after the property has been assigned, and does nothing once
                // onDestroyView has nulled it.
                this@AllOffersMyOffersFragment.binding?.run(::clearOffersSearchFocusAndHideKeyboard)
                parentViewModel.openNavigation()
            }

            this.setMenuIconOnClickListener(menuIconOnClickListener)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bottomBar?.configureForLoggingEvents(eventLogger)

        // Clear focus and hide keyboard when an outside element (without a click listener) is clicked
        binding?.root?.setOnClickListener {
            // Fires only for taps that no child view with its own listener consumes.
            binding?.run { clearOffersSearchFocusAndHideKeyboard(binding = this) }
        }

        setupOffersListAdapter()

        binding?.addReceiptButton?.let { addReceiptButton ->
            val lifecycleOwner = viewLifecycleOwner
            // Keeps the button disabled for this long after a click to block repeated taps
            val blockTimeout = 500.toDuration(DurationUnit.MILLISECONDS)
            addReceiptButton.setOnClickListener {
                val view = it
                // The button is disabled before the coroutine starts, so taps during navigation
                // and the 500 ms wait are ignored. If the view lifecycle ends first, the coroutine
                // is cancelled and the enable step never runs on that view.
                view.isEnabled = false
                lifecycleOwner.lifecycleScope.launch {
                    eventLogger.logEvent(InAppEvent.OPEN_ADD_RECEIPT)
                    navigateToAddReceipt()
                    delay(blockTimeout)
                    view.isEnabled = true
                }
            }
        }

        setupOffersSwitch(args.offersSection)
        setupChips()

        setupObservers()

        val cardsFlow = viewModel.cards
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole card list and scrolls to position 0 so the
                // cards at the top are visible. repeatOnLifecycle stops collecting below STARTED
                // and starts again on return.
                cardsFlow.collect { cardsList ->
                    cardsAdapter?.replaceCards(cardsList)
                    (binding?.offersList?.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * The listener is registered before setSection, so if changeOption reports the change, the
     * initial section from the nav args also reaches the view model.
     */
    private fun setupOffersSwitch(initialSection: OffersSection) {
        binding?.offersSwitchLayout?.onCurrentOptionChanged = { updatedOption ->
            val updatedSection = when (updatedOption) {
                TwoOptionsSelectorView.Option.LEFT -> OffersSection.ALL
                TwoOptionsSelectorView.Option.RIGHT -> OffersSection.USER
            }
            viewModel.onOfferOwnershipChanged(updatedSection)
        }

        setSection(initialSection)
    }

    private fun setupChips() {
        // One listener is shared by both chips. It ignores which chip changed and rereads both
        // states through offerTypeFromUI.
        val onCheckListener = CompoundButton.OnCheckedChangeListener { _, _ ->
            binding?.run { clearOffersSearchFocusAndHideKeyboard(binding = this) }
            val newOfferType = offerTypeFromUI()
            viewModel.changedOnlineOfflineOffersSelection(newOfferType)
        }
        binding?.apply {
            onlineChip.setOnCheckedChangeListener(onCheckListener)
            offlineChip.setOnCheckedChangeListener(onCheckListener)
        }
    }

    private fun setupObservers() {
        viewModel.offersListItems.observe(viewLifecycleOwner, adapter::updateItems)
    }

    /**
     * Example: online checked and offline unchecked gives ONLINE. Both checked or both unchecked
     * falls to UNKNOWN. Without a binding the result defaults to ONLINE.
     */
    private fun offerTypeFromUI(): OfferType {
        val onlineChecked = binding?.onlineChip?.isChecked
        val offlineChecked = binding?.offlineChip?.isChecked

        return when {
            binding == null -> OfferType.ONLINE
            onlineChecked == true && !(offlineChecked ?: false) -> OfferType.ONLINE
            offlineChecked == true && !(onlineChecked ?: false) -> OfferType.OFFLINE
            else -> OfferType.UNKNOWN
        }
    }

    internal fun navigateToOfferDetails(offerId: Long) {
        // The offer id goes into the event's parameter map under "offerId".
        eventLogger.logEvent(InAppEvent.OFFER_DETAILS_CHECKED, hashMapOf("offerId" to offerId))
        findNavController().safeNavigate(
            AllOffersMyOffersFragmentDirections
                .actionAllOffersMyOffersFragmentToOfferDetailsFragment(offerId)
        )
    }

    internal fun navigateToAddReceipt() {
        findNavController().safeNavigate(
            AllOffersMyOffersFragmentDirections
                .actionAllOffersMyOffersFragmentToAddReceiptFragment()
        )
    }

    /**
     * Maps a section onto the switch: ALL selects LEFT and USER selects RIGHT, the reverse of the
     * callback in setupOffersSwitch. Any other value leaves the switch unchanged.
     */
    private fun setSection(offersSection: OffersSection) {
        when (offersSection) {
            OffersSection.ALL -> {
                binding?.offersSwitchLayout?.changeOption(TwoOptionsSelectorView.Option.LEFT)
            }
            OffersSection.USER -> {
                binding?.offersSwitchLayout?.changeOption(TwoOptionsSelectorView.Option.RIGHT)
            }
            else -> {}
        }
    }

    private fun setupOffersListAdapter() {
        val context = requireContext()
        val layoutMgr = LinearLayoutManager(context)
        // The cards adapter and the RecyclerView share one LinearLayoutManager. The adapter starts
        // with an empty list that the cards flow fills.
        cardsAdapter = ContentCardAdapter(
            context,
            layoutMgr,
            mutableListOf<Card>(),
            defaultContentCardsViewBindingHandler
        )

        // Scrolling near the end of the offers list calls viewModel.getNextPage.
        adapter.onScrollingCloseToEnd = viewModel::getNextPage
        val concatAdapter = ConcatAdapter(
            cardsAdapter as ContentCardAdapter,
            adapter
        )

        binding?.offersList?.layoutManager = layoutMgr
        binding?.offersList?.adapter = concatAdapter
    }

    /**
     * When the search field loses focus the keyboard is hidden, if the fragment still has a view
     * and context. Every text change is forwarded to the view model as a plain string.
     */
    private fun createSearchActionWatcher(): ActionWatcherBuilder {
        return ActionWatcherBuilder()
            .addOnFocus { hasFocus ->
                if (!hasFocus) {
                    view?.let { v -> context?.hideSoftInputFromWindow(v.windowToken) }
                }
            }
            .addAfterTextChanged { editable -> viewModel.afterSearchTextChanged(editable.toString()) }
    }

    override fun onDestroyView() {
        // Nulled before super, so every later binding?. call in a pending listener or coroutine
        // does nothing.
        binding = null // release binding reference
        super.onDestroyView()
    }
}

/**
 * Does nothing unless the search field currently has focus. This avoids hiding the keyboard on
 * taps unrelated to search.
 */
private fun clearOffersSearchFocusAndHideKeyboard(binding: FragmentAllOffersMyOffersBinding) {
    if (binding.offersSearch.hasFocus()) {
        binding.offersSearch.clearFocus()
        binding.root.context.hideSoftInputFromWindow(binding.root.windowToken)
    }
}
