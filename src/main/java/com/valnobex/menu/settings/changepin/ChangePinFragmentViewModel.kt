/*
 * Sends the old and new PIN to PinModel on the view model scope and turns the Either result into
 * one event for the fragment. An exception thrown on the way goes to the network error handler
 * instead, and in that case the fragment gets no event at all.
 */
package com.valnobex.menu.settings.changepin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.domain.pin.model.PinErrorType
import com.valnobex.domain.pin.model.PinModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ChangePinFragmentViewModel(
    private val pinModel: PinModel,
    networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {

    private val coroutineExceptionHandler = networkCoroutineExceptionHandler(networkErrorHandler)

    /**
     * Rendezvous channel: each outcome goes once to the collecting fragment.
     */
    private val eventChannel = Channel<Event>()
    val event: Flow<Event> = eventChannel.receiveAsFlow()

    fun changePin(oldPin: String, newPin: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // Left carries the PinErrorType and becomes ChangePinError; Right means the PIN
            // changed, whatever its value.
            val event = pinModel.update(oldPin, newPin).fold(
                ifLeft = { Event.ChangePinError(it) },
                ifRight = { Event.PinChanged }
            )
            // Suspends until the fragment is collecting, because the channel has no buffer.
            eventChannel.send(event)
        }
    }

    sealed class Event {
        object PinChanged : Event()
        data class ChangePinError(val pinErrorType: PinErrorType) : Event()
    }
}
