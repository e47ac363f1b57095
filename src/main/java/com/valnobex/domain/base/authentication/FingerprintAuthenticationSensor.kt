/*
 * Declares the hardware checks and authenticate, which must return a non-null Cancellation.
 */
package com.valnobex.domain.base.authentication

interface FingerprintAuthenticationSensor {
    fun hasAnyFingerprintSavedInSystem(): Boolean
    fun existsFingerprintSensor(): Boolean
    fun authenticate(callbacks: FingerprintAuthenticationCallbacks): Cancellation
}
