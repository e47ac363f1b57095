/*
 * Shows a purchase transaction list fed by a view-model flow and sends taps to the details, filter
 * and add-receipt screens. The binding is made in onCreateView with both view models attached for
 * the layout, and it is cleared in onDestroyView. onViewCreated then wires the list, the loader,
 * the buttons and the filter result listener. Current filters go out to the filter dialog as a
 * PurchasesFilterMessage and come back through the "purchaseFilter" fragment result, which feeds
 * setFilters. Scrolling the list calls loadNextPage through PaginationListener.
 */
package com.valnobex.dashboard.fragment.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.configureForLoggingEvents
import com.valnobex.base.extensions.getSerializableOrNull
import com.valnobex.base.loader.LoaderUtil
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.dashboard.base.DashboardActivityViewModel
import com.valnobex.dashboard.fragment.purchase.list.PurchaseItemAdapter
import com.valnobex.dashboard.fragment.purchase.scroll.PaginationListener
import com.valnobex.databinding.FragmentPurchaseBinding
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import com.valnobex.purchase.details.PurchaseViewType
import com.valnobex.purchase.filter.PurchasesFilterMessage
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseFragment: Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so code that can run outside
     * that window reads it through the nullable getter with safe calls.
     */
    private var _binding: FragmentPurchaseBinding? = null
    private val binding get() = _binding

    private val viewModel: PurchaseFragmentViewModel by viewModel()
    private val parentViewModel: DashboardActivityViewModel by activityViewModel()

    /**
     * Built on first use and kept for the fragment's lifetime, so a recreated view gets the same
     * adapter; item clicks go to openPurchaseDetails.
     */
    private val purchaseItemAdapter: PurchaseItemAdapter by lazy {
        PurchaseItemAdapter(::openPurchaseDetails)
    }
    private val eventLogger: EventLogger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner lets the layout's bindings stop updating once the view is
        // destroyed, not only when the fragment is.
        _binding = FragmentPurchaseBinding.inflate(inflater).apply {
            viewModel = this@PurchaseFragment.viewModel
            parentViewModel = this@PurchaseFragment.parentViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // The non-null assertion cannot fail here because _binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPurchaseView()
        initLoader()
        initAddReceiptButton()
        setupNavigationToFiltersAfterClickOnFiltersIcon()
        // The bundle must carry a PurchasesFilterMessage under "filterMessage"; if it is missing
        // or has another type, the result is ignored and the current filters stay as they are.
        setFragmentResultListener("purchaseFilter") { requestKey, bundle ->
            val message = bundle.getSerializableOrNull("filterMessage", PurchasesFilterMessage::class.java)
            if (message != null) {
                viewModel.setFilters(message)
            }
        }
        observePurchaseItems()

        binding?.bottomBar?.let {
            it.configureForLoggingEvents(eventLogger)
        }
    }

    /**
     * The listener and the list share one layout manager, so the listener sees the same positions
     * the list shows; 10 is passed through unchanged.
     */
    private fun createOnScrollListener(layoutManager: LinearLayoutManager): PaginationListener {
        return PaginationListener(
            layoutManager,
            10,
            viewModel::loadNextPage
        )
    }

    private fun observePurchaseItems() {
        val purchaseItems = viewModel.purchaseItems
        val lifecycleOwner = viewLifecycleOwner
        val targetState = Lifecycle.State.STARTED

        // Collection runs only while the view is at least STARTED. It is cancelled on stop and
        // restarted on start, and each emission replaces the adapter's whole item list.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(targetState) {
                purchaseItems.collect {
                    purchaseItemAdapter.purchaseTransactionItems = it
                }
            }
        }
    }

    private fun setupNavigationToFiltersAfterClickOnFiltersIcon() {
        // The filter message is built at click time, so the dialog always opens with the filters
        // in effect at that moment.
        binding?.setFiltersOnClickListener {
            val filterMessage = viewModel.createFilterMessage()
            navigateToPurchaseFilters(filterMessage)
        }
    }

    private fun navigateToPurchaseFilters(purchaseFilterMessage: PurchasesFilterMessage) {
        val navigationDirection = PurchaseFragmentDirections.actionPurchaseFragmentToPurchaseFilterDialogFragment(
            purchaseFilterMessage
        )
        findNavController().safeNavigate(navigationDirection)
    }

    private fun initPurchaseView() {
        val layoutManager = LinearLayoutManager(requireContext())
        val onScrollListener = createOnScrollListener(layoutManager)
        binding?.purchasesList?.apply {
            this.layoutManager = layoutManager
            addOnScrollListener(onScrollListener)
            adapter = purchaseItemAdapter
        }
    }

    private fun initLoader() {
        // The loader animation starts once per created view.
        binding?.loaderIcon?.let { LoaderUtil.start(it) }
    }

    private fun initAddReceiptButton() {
        binding?.addButton?.apply {
            val lifecycleOwner = viewLifecycleOwner
            val blockTimeout = 500.toDuration(DurationUnit.MILLISECONDS)
            // The button stays disabled for a short time so fast repeated taps don't navigate twice.
            setOnClickListener { view ->
                view.isEnabled = false
                // After navigating, the button stays disabled for 500 ms. If the view is destroyed
                // during that delay, the coroutine is cancelled with it and the button is never
                // re-enabled.
                lifecycleOwner.lifecycleScope.launch {
                    val action = PurchaseFragmentDirections.actionPurchaseFragmentToAddReceiptFragment()
                    findNavController().safeNavigate(action)
                    delay(blockTimeout)
                    view.isEnabled = true
                }
            }
        }
    }

    private fun openPurchaseDetails(purchaseTransaction: PurchaseTransactionEntity) {
        // The details screen gets only the transaction id plus a view type derived from the
        // entity, not the entity itself.
        val purchaseType = PurchaseViewType.fromPurchaseTransactionEntity(purchaseTransaction)
        val navDirection = PurchaseFragmentDirections.actionPurchaseFragmentToPurchaseDetailsFragment(
            purchaseTransaction.id,
            purchaseType
        )
        findNavController().safeNavigate(navDirection)
    }

    override fun onDestroyView() {
        // The reference is dropped before the superclass call, so the destroyed view hierarchy is
        // not kept alive through the fragment.
        _binding = null
        super.onDestroyView()
    }

}
