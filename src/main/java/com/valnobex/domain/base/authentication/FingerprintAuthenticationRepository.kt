/*
 * Declares the stored on/off switch for fingerprint authentication and how to read it.
 */
package com.valnobex.domain.base.authentication

interface FingerprintAuthenticationRepository {
    fun disableFingerprintAuthentication()
    fun enableFingerprintAuthentication()
    fun isFingerprintAuthenticationEnabled(): Boolean
}
