/*
 * Combines the sensor's hardware state with the repository's stored switch to decide whether
 * fingerprint login is usable, and hands authentication straight to the sensor. The model holds no
 * state of its own; each property reads its sources again on every access.
 */
package com.valnobex.domain.base.authentication

class FingerprintAuthenticationModel(
    private val fingerprintAuthenticationSensor: FingerprintAuthenticationSensor,
    private val fingerprintAuthenticationRepository: FingerprintAuthenticationRepository,
) {
    /**
     * Short-circuits, so saved fingerprints are queried only when a sensor exists.
     */
    val isFingerprintAuthenticationAvailable: Boolean
        get() =
            fingerprintAuthenticationSensor.existsFingerprintSensor() &&
                fingerprintAuthenticationSensor.hasAnyFingerprintSavedInSystem()

    fun disableFingerprintAuthentication() {
        fingerprintAuthenticationRepository.disableFingerprintAuthentication()
    }

    fun enableFingerprintAuthentication() {
        fingerprintAuthenticationRepository.enableFingerprintAuthentication()
    }

    /**
     * A stored enabled flag counts only while fingerprints are available, so removing every saved
     * fingerprint makes this false.
     */
    val isFingerprintAuthenticationEnabled: Boolean
        get() =
            isFingerprintAuthenticationAvailable &&
                fingerprintAuthenticationRepository.isFingerprintAuthenticationEnabled()

    fun authenticate(callbacks: FingerprintAuthenticationCallbacks): Cancellation? {
        return fingerprintAuthenticationSensor.authenticate(callbacks)
    }
}
