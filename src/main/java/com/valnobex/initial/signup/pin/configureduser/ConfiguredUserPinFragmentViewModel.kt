/*
 * Runs PIN sign-in and logout for a user already configured on the device, and reports each
 * outcome to the screen as a one-shot LoginWithPinEvent. Both actions launch in viewModelScope
 * with a handler built from networkErrorHandler, so exceptions thrown inside them go there rather
 * than to the event channel. The screen reads that handler's events from networkEvent. A
 * successful sign-in also updates the shared userPreviouslyLoggedIn preference.
 */
package com.valnobex.initial.signup.pin.configureduser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.NetworkEvent
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.base.location.IsLocationAvailableUseCase
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.auth.model.AuthModel
import com.valnobex.domain.base.authentication.FingerprintAuthenticationModel
import com.valnobex.domain.splash.model.SplashModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfiguredUserPinFragmentViewModel constructor(
  private val fingerprintAuthenticationModel: FingerprintAuthenticationModel,
  private val authModel: AuthModel,
  private val splashModel: SplashModel,
  private val sharedPreferencesUtils: SharedPreferencesUtils,
  private val isLocationAvailableUseCase: IsLocationAvailableUseCase,
  private val networkErrorHandler: NetworkErrorHandler
) :
    ViewModel() {

  /**
   * Created with no capacity argument, so send suspends until a collector takes the event. Through
   * receiveAsFlow, each event reaches only one collector.
   */
  private val _loginWithPinEvent = Channel<LoginWithPinEvent>()
  val loginWithPinEvent = _loginWithPinEvent.receiveAsFlow()

  val networkEvent: Flow<NetworkEvent> = networkErrorHandler.eventFlow

  private val coroutineExceptionHandler = networkCoroutineExceptionHandler(networkErrorHandler)

  fun signIn(pin: String) {
    viewModelScope.launch(coroutineExceptionHandler) {
      // Left carries the sign-in error type, and Right means the PIN was accepted.
      val event = when (val result = authModel.signIn(pin)) {
        is Either.Left -> LoginWithPinEvent.SignInError(result.value)
        is Either.Right -> {
          // On a fresh install the preference reads false, so shouldSaveProfile is true and the
          // flag is written. Every later success reads true and reports false.
          val shouldSaveProfile =
              !sharedPreferencesUtils.userPreviouslyLoggedIn // if first login on device
          if (shouldSaveProfile) {
            sharedPreferencesUtils.userPreviouslyLoggedIn = true // mark logged in for next time
          }
          LoginWithPinEvent.SignInSuccess(
              fingerprintAuthenticationModel.isFingerprintAuthenticationAvailable,
              shouldSaveProfile)
        }
      }

      _loginWithPinEvent.send(event)
    }
  }

  fun logout() {
    viewModelScope.launch(coroutineExceptionHandler) {
      // A null exception from the Result means sign-out succeeded, so Logout is sent only then. A
      // failure is logged, and the screen gets no event.
      splashModel.signOut().exceptionOrNull().let {
        if (it == null) {
          _loginWithPinEvent.send(LoginWithPinEvent.Logout)
        } else {
          Timber.d(it)
        }
      }
    }
  }
}
