/*
 * Loads purchase transactions page by page under the current filter and exposes them as a list for
 * the screen. loadNextPage is the only place that fetches; it runs once at creation and again
 * whenever the screen asks for more. Every filter change goes through applyFilterViewState, which
 * cancels the running fetch, resets paging and the list, and fetches the first page again.
 */
package com.valnobex.dashboard.fragment.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.dashboard.fragment.purchase.list.PurchaseItemCollection
import com.valnobex.dashboard.fragment.purchase.list.PurchaseTransactionItem
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import com.valnobex.domain.purchase.model.PurchaseModel
import com.valnobex.domain.purchase.model.PurchaseTransactionsQueryParams
import com.valnobex.domain.util.PagingEntity
import com.valnobex.purchase.filter.PurchasesFilterMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PurchaseFragmentViewModel(
    private val purchaseModel: PurchaseModel,
    private val networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {

    private val _purchaseItems = MutableStateFlow<List<PurchaseTransactionItem>>(emptyList())
    val purchaseItems: Flow<List<PurchaseTransactionItem>> = _purchaseItems

    /**
     * Whatever list the collection hands to this callback replaces _purchaseItems, which feeds
     * both purchaseItems and hasNoReceipts.
     */
    private val purchaseItemCollection = PurchaseItemCollection { _purchaseItems.value = it }

    val purchaseFilterViewState: MutableStateFlow<PurchaseFilterViewState> =
        MutableStateFlow(PurchaseFilterViewState())

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * True once loading has finished without a single transaction to show.
     */
    val hasNoReceipts: StateFlow<Boolean> = combine(_purchaseItems, isLoading) { items, loading ->
        !loading && items.isEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private var nextPage = PagingEntity.FIRST_PAGE
    private var isLastPageLoaded = false
    private var loadPageJob: Job? = null

    /**
     * A failed page clears the loading flag and passes the error on. The paging fields keep their
     * values, so the next call retries the same page.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        isLoading.value = false
        networkErrorHandler.handle(throwable)
    }

    init {
        loadNextPage()
    }

    fun loadNextPage() {
        // One page at a time, and nothing after the last page.
        if (loadPageJob?.isActive == true || isLastPageLoaded) return
        // The filter is read before launching, so each page is fetched with the filter in force at
        // the moment of the call.
        val queryParams = purchaseFilterViewState.value.purchaseFilterState.toQueryParams()
        loadPageJob = viewModelScope.launch(coroutineExceptionHandler) {
            isLoading.value = true
            val page = purchaseModel.getPurchaseTransactionPage(nextPage, queryParams)
            // The next request follows the page number the response reports: a response for page 3
            // sets nextPage to 4.
            nextPage = page.page + 1
            isLastPageLoaded = page.isLastPage()
            purchaseItemCollection.add(page.collection)
            isLoading.value = false
        }
    }

    fun setFilters(purchasesFilterMessage: PurchasesFilterMessage) {
        applyFilterViewState(PurchaseFilterViewState.fromPurchaseFilterMessage(purchasesFilterMessage))
    }

    fun createFilterMessage(): PurchasesFilterMessage = purchaseFilterViewState.value.createFilterMessage()

    fun toggleGeneralStatus(status: PurchaseTransactionEntity.FilterStatus) {
        val viewState = purchaseFilterViewState.value
        val filterState = viewState.purchaseFilterState
        val statuses = if (viewState.hasStatus(status)) {
            // A status the view state reports as set is removed, and any other is added. With {A},
            // toggling A gives {} and toggling B gives {A, B}; either way the list reloads from
            // the first page.
            filterState.filterStatusSet - status
        } else {
            filterState.filterStatusSet + status
        }
        applyFilterViewState(viewState.copy(purchaseFilterState = filterState.copy(filterStatusSet = statuses)))
    }

    /**
     * A new filter drops the loaded pages and starts again from the first one.
     */
    private fun applyFilterViewState(viewState: PurchaseFilterViewState) {
        purchaseFilterViewState.value = viewState
        // Cancelling first does two things. The old fetch can no longer append its page to the
        // cleared list, and the cancelled job stops being active, so its guard does not turn away
        // the loadNextPage below.
        loadPageJob?.cancel()
        nextPage = PagingEntity.FIRST_PAGE
        isLastPageLoaded = false
        purchaseItemCollection.clear()
        loadNextPage()
    }

    private fun PurchaseFilterState.toQueryParams() = PurchaseTransactionsQueryParams(
        purchaseDateFrom = purchaseDateFrom,
        purchaseDateTo = purchaseDateTo,
        grossValueFrom = totalSpentFrom,
        grossValueTo = totalSpentTo,
        statuses = filterStatusSet.toList(),
        sources = sources
    )
}
