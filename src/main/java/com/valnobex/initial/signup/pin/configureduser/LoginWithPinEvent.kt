/*
 * Lists the outcomes the PIN view model sends its screen once each: sign-in success with flags, a
 * typed sign-in error, or a completed logout.
 */
package com.valnobex.initial.signup.pin.configureduser

import com.valnobex.domain.auth.model.SignInErrorType

sealed class LoginWithPinEvent {
  data class SignInSuccess(
    val fingerprintAvailable: Boolean,
    val isFirstLoginOnCurrentDevice: Boolean = false
  ) : LoginWithPinEvent()

  data class SignInError(val signInErrorType: SignInErrorType) : LoginWithPinEvent()
  object Logout : LoginWithPinEvent()
}
