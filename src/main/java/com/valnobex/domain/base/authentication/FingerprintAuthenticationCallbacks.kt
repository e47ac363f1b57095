/*
 * Declares the four outcomes the sensor's authenticate reports back to its caller.
 */
package com.valnobex.domain.base.authentication

interface FingerprintAuthenticationCallbacks {
    fun onSuccess()
    fun onFatal(errorType: FingerprintErrorType, errorMessage: String)
    fun onError(errorHelpMessage: String)
    fun onUnknownFinger()
}
