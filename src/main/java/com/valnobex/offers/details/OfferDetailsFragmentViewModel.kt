/*
 * Loads one offer, by the ID in the navigation arguments, into a nullable StateFlow that feeds the
 * details, header and description flows; the customer's email is loaded on its own. Actions run on
 * the view model scope: saving to favourites, adding to the user's offers and then reloading, and
 * opening the shopping link after fetching the offer again. One-shot outcomes go out through a
 * channel, and exceptions go to the network error handler.
 */
package com.valnobex.offers.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.customer.model.CustomerModel
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.model.OffersModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OfferDetailsFragmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val offersModel: OffersModel,
    private val customerModel: CustomerModel,
    private val eventLogger: EventLogger,
    private val networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {

    enum class DetailsOfferType { VALNOBEX, SPECIAL_BRAND, DEDICATED_BRAND }

    /**
     * Read once at construction; every call below uses this same ID.
     */
    private val offerId = OfferDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).offerId

    /**
     * Null until the first successful load; filterNotNull keeps that null from every derived flow.
     */
    private val offer = MutableStateFlow<OfferEntity?>(null)

    val offerDetails: Flow<OfferEntity.OfferDetails> = offer.filterNotNull().map { it.offerDetails }

    /**
     * Started eagerly with an empty default, so the header has something to draw before the offer
     * arrives; each new offer value is mapped again.
     */
    val offerDetailsHeader: StateFlow<OfferDetailsHeaderViewProperties> = offer.filterNotNull()
        .map { OfferDetailsHeaderViewProperties.fromOffer(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, OfferDetailsHeaderViewProperties())

    val offerDetailsDescription: StateFlow<OfferDetailsDescription> = offer.filterNotNull()
        .map { OfferDetailsDescription.fromOffer(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, OfferDetailsDescription())

    /**
     * Empty until the customer's email arrives.
     */
    private val _emailAddress = MutableStateFlow("")
    val emailAddress: StateFlow<String> get() = _emailAddress

    /**
     * Rendezvous channel: each event goes to one collector and is not replayed on resubscription.
     */
    private val eventChannel = Channel<Event>()
    val event: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * An exception in any coroutine launched with this handler goes to the network error handler
     * and ends that coroutine, so it sends no event.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        networkErrorHandler.handle(throwable)
    }

    init {
        // The offer load and the email fetch are separate coroutines, so either can finish first.
        loadOffer()
        viewModelScope.launch(coroutineExceptionHandler) {
            _emailAddress.value = customerModel.getValnoBexEmail()
        }
    }

    /**
     * An offer that no longer exists or is no longer active leads to the redirecting screen, which
     * tells so.
     */
    private fun loadOffer() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // Left sends a redirect; Right stores the offer, which every derived flow then picks
            // up.
            offersModel.getOffer(offerId).fold(
                { eventChannel.send(Event.OfferRedirect) },
                { offer.value = it }
            )
        }
    }

    fun saveOffer() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // If addToFavourite throws, the link is not fetched and no saved event goes out.
            offersModel.addToFavourite(offerId)
            eventChannel.send(Event.OfferSaved(offersModel.getMyOffersLink()))
        }
    }

    fun addToUserOffers() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // Logged only after the add has returned without an exception.
            offersModel.addToMyOffers(offerId)
            eventLogger.logEvent(InAppEvent.ADDED_TO_MY_OFFERS)
            // Reloaded so the header and steps show the offer as one of the user's offers.
            loadOffer()
        }
    }

    fun navigateToOfferLink() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // The offer is fetched again rather than taken from offer, so a Left at this moment
            // redirects instead of opening the link.
            offersModel.getOffer(offerId).fold(
                { eventChannel.send(Event.OfferRedirect) },
                { activeOffer ->
                    offersModel.saveOnlineShoppingClick(offerId)
                    // The click is recorded before the event is sent, and only for an offer that
                    // this fetch returned.
                    eventChannel.send(Event.OpenWebOffer(activeOffer.offerDetails.ecommerceCampaignUrl))
                }
            )
        }
    }
}
