/*
 * Lets callers pass four lambdas instead of implementing FingerprintAuthenticationCallbacks: an
 * anonymous callbacks object is built on each call and handed to the model's authenticate, whose
 * Cancellation or null is returned unchanged.
 */
@file:JvmName("FingerprintAuthenticationModelKt")

package com.valnobex.domain.base.authentication

fun FingerprintAuthenticationModel.authenticateWith(
    onSuccess: () -> Unit,
    onFatal: (errorType: FingerprintErrorType) -> Unit,
    onError: (errorHelpMessage: String) -> Unit,
    onUnknownFinger: () -> Unit,
): Cancellation? {
    return authenticate(
        object : FingerprintAuthenticationCallbacks {
            override fun onSuccess() {
                onSuccess()
            }

            // Only the error type reaches the lambda; the errorMessage is dropped here, so callers
            // of authenticateWith never see it.
            override fun onFatal(errorType: FingerprintErrorType, errorMessage: String) {
                onFatal(errorType)
            }

            override fun onError(errorHelpMessage: String) {
                onError(errorHelpMessage)
            }

            override fun onUnknownFinger() {
                onUnknownFinger()
            }
        }
    )
}
