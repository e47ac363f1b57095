/*
 * Runs the new-user PIN flow: it stores the chosen PIN with the navigation token, then signs in
 * with that PIN. On success it logs a registration event, records whether this is the device's
 * first login and emits SignInSuccess through a channel exposed as a Flow. A failed sign-in is
 * reported as a TechnicalApiError, and exceptions thrown in viewModelScope go to the network
 * exception handler.
 */
package com.valnobex.initial.signup.pin.newuser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.base.location.IsLocationAvailableUseCase
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.auth.model.AuthModel
import com.valnobex.domain.base.authentication.FingerprintAuthenticationModel
import com.valnobex.domain.base.error.entity.TechnicalApiError
import com.valnobex.domain.pin.model.PinModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NewUserPinFragmentViewModel(
    private val pinModel: PinModel,
    private val authModel: AuthModel,
    private val eventLogger: EventLogger,
    private val fingerprintAuthenticationModel: FingerprintAuthenticationModel,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val isLocationAvailableUseCase: IsLocationAvailableUseCase,
    private val networkErrorHandler: NetworkErrorHandler
) : ViewModel() {

    private val coroutineExceptionHandler: CoroutineExceptionHandler = networkCoroutineExceptionHandler(networkErrorHandler)
    /**
     * With no capacity given, send suspends until the screen collects the event, and each event
     * reaches only one collector.
     */
    private val eventChannel = Channel<NewUserPinEvent>()
    val event: Flow<NewUserPinEvent> = eventChannel.receiveAsFlow()

    fun setupPin(pin: String, pinToken: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // This must complete before signIn runs; if it throws, the coroutine stops and the
            // exception handler receives it.
            pinModel.setup(pin, pinToken)
            // A refused sign-in reaches the screen through the network error handler.
            authModel.signIn(pin).fold(
                {
                    networkErrorHandler.handle(TechnicalApiError())
                },
                {
                    logRegistrationEvent()

                    // The flag is read before it is written. For example, a stored false gives
                    // true here and the flag then becomes true, so every later sign-in reports
                    // false.
                    val isFirstLoginOnCurrentDevice = !sharedPreferencesUtils.getUserPreviouslyLoggedIn()
                    if (isFirstLoginOnCurrentDevice) {
                        sharedPreferencesUtils.setUserPreviouslyLoggedIn(true)
                    }

                    NewUserPinEvent.SignInSuccess(
                        fingerprintAuthenticationModel.isFingerprintAuthenticationAvailable,
                        isFirstLoginOnCurrentDevice
                    ).also { eventChannel.send(it) }
                }
            )
        }
    }

    private fun logRegistrationEvent(){
        hashMapOf<String, Any>(
            "userEmail" to authModel.email,
            ).let {
            eventLogger.logEvent(
                InAppEvent.REGISTRATION_FORM_SEND_SUCCESS,
                it)
        }
    }
}
