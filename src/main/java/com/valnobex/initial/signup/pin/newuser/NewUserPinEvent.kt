/*
 * Outcome the PIN setup view model sends its screen after a successful sign-in.
 */
package com.valnobex.initial.signup.pin.newuser

sealed class NewUserPinEvent {
    data class SignInSuccess(
        val isFingerprintAvailable: Boolean,
        val isFirstLoginOnCurrentDevice: Boolean = false
    ) : NewUserPinEvent()
}
