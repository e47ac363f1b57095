/*
 * Turns PIN sign-in and sign-out results into one-shot events for the screen. signIn and logout
 * each launch in viewModelScope with the network exception handler. Each folds its model call's
 * result into an event and sends it on a Channel, which the screen reads as loginWithPinEvent.
 */
package com.valnobex.initial.signin.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.base.location.IsLocationAvailableUseCase
import com.valnobex.domain.auth.model.AuthModel
import com.valnobex.domain.splash.model.SplashModel
import com.valnobex.initial.signup.pin.configureduser.LoginWithPinEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class PinLoginViewModel(
    private val authModel: AuthModel,
    private val splashModel: SplashModel,
    private val isLocationAvailableUseCase: IsLocationAvailableUseCase,
    networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {
    /**
     * The default capacity is rendezvous, so send suspends until a collector takes the event.
     * receiveAsFlow gives each event to only one collector, even when several collect.
     */
    private val loginWithPinEventChannel = Channel<LoginWithPinEvent>()
    val loginWithPinEvent: Flow<LoginWithPinEvent> = loginWithPinEventChannel.receiveAsFlow()

    /**
     * Both launches use this handler, so an exception escaping either coroutine reaches it instead
     * of the default handler.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        networkCoroutineExceptionHandler(networkErrorHandler)

    fun signIn(pin: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // A Left becomes SignInError; a Right always reports fingerprintAvailable as false,
            // regardless of isLocationAvailableUseCase.
            val event = authModel.signIn(pin).fold(
                ifLeft = {
                    LoginWithPinEvent.SignInError(
                        it
                    )
                },
                ifRight = {
                    LoginWithPinEvent.SignInSuccess(
                        fingerprintAvailable = false
                    )
                }
            )
            loginWithPinEventChannel.send(event)
        }
    }

    fun logout() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // A failed sign-out is only logged at debug level and sends no event, so the screen
            // never receives Logout for it.
            splashModel.signOut().fold(
                onFailure = { throwable -> Timber.d(throwable) },
                onSuccess = { loginWithPinEventChannel.send(LoginWithPinEvent.Logout) }
            )
        }
    }
}
