/*
 * Resends a sign-up link to the email held in saved state and reports each outcome to the view as
 * a one-shot event. resendLink sets isResendLoading around authModel.signUp and then sends the
 * matching Event, while a thrown exception goes to the handler, which clears the flag.
 */
package com.valnobex.initial.magiclink

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.auth.model.AuthModel
import com.valnobex.domain.auth.model.SignUpErrorType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MagicLinkFragmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val authModel: AuthModel,
    private val networkErrorHandler: NetworkErrorHandler
) : ViewModel() {
    /**
     * Reads the "email" key from saved state; until that key is set the value is empty and
     * resendLink does nothing.
     */
    private val _email: StateFlow<String> = savedStateHandle.getStateFlow("email", "")
    val isResendLoading = ObservableBoolean(false)

    sealed class Event {
        object ResendSuccess : Event()
        class ResendFailure(val signUpErrorType: SignUpErrorType) : Event()
    }

    /**
     * Runs only when signUp throws, so it clears the flag that the normal path would otherwise
     * have reset.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        isResendLoading.set(false)
        networkErrorHandler.handle(throwable)
    }

    /**
     * An unbuffered channel: send suspends until the view collects, and receiveAsFlow hands each
     * event to one collector only.
     */
    private val eventChannel = Channel<Event>()
    val event: Flow<Event> = eventChannel.receiveAsFlow()

    fun resendLink() {
        _email.value.takeIf { it.isNotEmpty() }?.let { email ->
            viewModelScope.launch(coroutineExceptionHandler) {
                isResendLoading.set(true)
                val signUpEither = authModel.signUp(email)
                isResendLoading.set(false)
                val event = when (signUpEither) {
                    is Either.Left -> Event.ResendFailure(signUpEither.value)
                    is Either.Right -> Event.ResendSuccess
                }
                eventChannel.send(event)
            }
        }
    }
}
