/*
 * Runs email signup for the join screen, exposes a loading flag and reports the outcome as
 * one-shot events. signUp launches in viewModelScope and sets loading. It then turns the model's
 * Either result into a success or failure Event, clears loading and sends the event. Thrown
 * exceptions go to the network error handler instead.
 */
package com.valnobex.initial.signup.join

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.auth.model.AuthModel
import com.valnobex.domain.auth.model.SignUpErrorType
import com.valnobex.utils.Email
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class JoinFragmentViewModel(
    private val authModel: AuthModel,
    private val networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Clears loading here because the normal reset after the result is skipped when the call
     * throws; in that case no event is sent.
     */
    private val coroutinesExceptionHandler = CoroutineExceptionHandler { _, exception ->
        _isLoading.value = false
        networkErrorHandler.handle(exception)
    }

    private val eventChannel: Channel<Event> = Channel()
    val event = eventChannel.receiveAsFlow()

    fun signUp(email: String) {
        viewModelScope.launch(coroutinesExceptionHandler) {
            _isLoading.value = true
            // The Right value is discarded and replaced by an Email built from the input, so
            // success carries the address the user typed.
            val event = when (val result = authModel.signUp(email).map { Email(email) }) {
                is Either.Right -> Event.SignUpSuccess(result.value)
                is Either.Left -> Event.SignUpFailure(result.value)
            }
            _isLoading.value = false
            eventChannel.send(event)
        }
    }

    sealed class Event {
        class SignUpSuccess(val email: Email) : Event()
        class SignUpFailure(val signUpErrorType: SignUpErrorType) : Event()
    }
}
