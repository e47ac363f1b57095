/*
 * Drives an offers list screen that switches between all offers and the user's own offers, with
 * search text and an online/offline filter. Every filter change goes through offersViewState. The
 * init collector reacts to each new state by building a fresh paging source, cancelling any
 * running load, posting WaitingForResult and loading the first page. Loaded results land in
 * fetchedOffers, which offersListItems converts into list items along with a placeholder text
 * fetched once at start. A separate banner flow shows at most the first shopping banner card, and
 * none in the USER section.
 */
package com.valnobex.offers.offersList

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braze.models.cards.Card
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.braze.ContentCardsSubscriber
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.list.ListItem
import com.valnobex.domain.offers.entity.AllOffersResult
import com.valnobex.domain.offers.entity.OfferResult
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.domain.offers.entity.OffersEmptyResult
import com.valnobex.domain.offers.entity.OffersResultUnchanged
import com.valnobex.domain.offers.entity.WaitingForResult
import com.valnobex.domain.offers.model.OffersModel
import com.valnobex.domain.purchase.model.PurchaseModel
import com.valnobex.offers.offersList.paging.AllOffersPagingDataSource
import com.valnobex.offers.offersList.paging.MyOffersPagingDataSource
import com.valnobex.offers.offersList.paging.OffersPagingDataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AllOffersMyOffersViewModel(
    private val offersModel: OffersModel,
    private val purchaseModel: PurchaseModel,
    private val eventLogger: EventLogger,
    private val contentCardsSubscriber: ContentCardsSubscriber,
    private val networkErrorHandler: NetworkErrorHandler
) : ViewModel() {

    /**
     * Holds the single in-flight load; getNextPage returns early while it is active, so loads
     * never overlap.
     */
    private var loadOffersJob: Job? = null
    /**
     * Replaced on each offersViewState emission; until then it is an unfiltered all-offers source.
     */
    private var offersPagingDataSource: OffersPagingDataSource = AllOffersPagingDataSource(offersModel)

    val offersViewState: MutableStateFlow<OffersViewState> =
        MutableStateFlow(OffersViewState())

    val cards: StateFlow<List<Card>> =
        contentCardsSubscriber
            .getContentCardsFlow("shopping_banner")
            .combine(offersViewState) { banners, offersViewState ->
                when (offersViewState.offersSection) {
                    // In the user's own offers section, banners are hidden whatever the subscriber
                    // emits.
                    OffersSection.USER -> listOf()
                    else -> banners
                }
            }.map { banners ->
                // Only the first banner is shown
                banners.filterIndexed { index, card ->
                    index == 0
                }
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
                emptyList()
            )

    /**
     * Starts as an empty AllOffersResult, so the list renders empty before the first load arrives.
     */
    private val fetchedOffers = MutableLiveData<OfferResult>(AllOffersResult(listOf()))

    /**
     * If fetching the hints fails, the error goes to networkErrorHandler and the value stays the
     * initial empty string. Eagerly starts the fetch when the ViewModel is constructed.
     */
    private val myOffersPlaceholder: StateFlow<String> = flow {
        emit(purchaseModel.getPurchaseHints().myOffersHint.text)
    }.catch { throwable ->
        networkErrorHandler.handle(throwable)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * The placeholder's current value is read at conversion time, so a result converted before the
     * hint arrives uses the empty string.
     */
    val offersListItems: LiveData<List<ListItem>> = Transformations.map(fetchedOffers) { offersResult ->
        OffersResultListOfListItemsConverter.convert(offersResult, myOffersPlaceholder.value)
    }

    val searchText = ObservableField("")

    /**
     * On a failed load, shows an empty result flagged by whether the current source is the
     * my-offers one, then reports the error.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        fetchedOffers.value = OffersEmptyResult(offersPagingDataSource is MyOffersPagingDataSource)
        networkErrorHandler.handle(throwable)
    }

    init {
        viewModelScope.launch {
            // StateFlow skips values equal to the current one, so setting an unchanged state
            // triggers no reload.
            offersViewState.collect { offersViewState ->
                offersPagingDataSource = when (offersViewState.offersSection) {
                    OffersSection.USER -> MyOffersPagingDataSource(offersModel)
                    else -> AllOffersPagingDataSource(
                        offersModel,
                        offersViewState.searchText,
                        offersViewState.offerType)
                }
                // Cancelling first matters because getNextPage returns early while a job is
                // active. Without it, the new source would never load, and a page from the old
                // source could overwrite the new list.
                loadOffersJob?.cancel()
                fetchedOffers.value = WaitingForResult
                getNextPage()
            }

        }
    }

    fun clearSearchText() {
        searchText.set("")
    }

    fun onOfferOwnershipChanged(newValue: OffersSection) {
        // The compareAndSet retry loop rereads and copies again if the state changed between the
        // read and the write, so a concurrent update is not lost.
        do {
            val oldValue = offersViewState.value
            val updatedValue = oldValue.copy(
                offersSection = newValue
            )
        } while (!offersViewState.compareAndSet(
                oldValue,
                updatedValue
            )
        )
    }

    private fun logOfferTypeChangedEvent(offerType: OfferType) {
        when (offerType) {
            OfferType.ONLINE ->
                eventLogger.logEvent(InAppEvent.FILTER_ONLINE_OFFERS)
            OfferType.OFFLINE ->
                eventLogger.logEvent(InAppEvent.FILTER_OFFLINE_OFFERS)
            else -> {
            }
        }
    }

    fun changedOnlineOfflineOffersSelection(offerType: OfferType) {
        when (offerType) {
            // Other offer types are ignored: there is no state change and no event.
            OfferType.ONLINE, OfferType.OFFLINE -> {
                do {
                    val oldValue = offersViewState.value
                    val newValue = oldValue.copy(
                        offerType = offerType,
                    )
                    logOfferTypeChangedEvent(offerType)
                } while (!offersViewState.compareAndSet(
                        oldValue,
                        newValue
                    )
                )
            }
            else -> {
            }
        }
    }

    fun afterSearchTextChanged(inputText: String) {
        // A one-letter query such as "a" only updates the field and keeps the previous search.
        // "ab", or clearing to "", triggers a new load.
        if (inputText.length >= 2 || inputText.isEmpty()) {
            do {
                val oldValue = offersViewState.value
                val newValue = oldValue.copy(
                    searchText = inputText
                )
            } while (!offersViewState.compareAndSet(
                    oldValue,
                    newValue
                )
            )
        }
        // Set whatever the length, so the bound text stays in step with the input even when no
        // search runs.
        searchText.set(inputText)
    }

    fun getNextPage() {
        // Repeated calls during a running load are dropped rather than queued.
        if (loadOffersJob?.isActive == true) {
            return
        }

        loadOffersJob = viewModelScope.launch(coroutineExceptionHandler) {
            // OffersResultUnchanged leaves the current list as it is; any other result replaces it
            // entirely.
            when (val result = offersPagingDataSource.load()) {
                is OffersResultUnchanged -> return@launch
                else -> {
                    fetchedOffers.value = result
                }
            }
        }
    }
}
