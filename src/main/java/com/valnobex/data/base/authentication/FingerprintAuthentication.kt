/*
 * Implements the fingerprint sensor port on top of FingerprintManagerCompat. The two query methods
 * report whether hardware exists and whether fingerprints are enrolled. authenticate starts a scan
 * with a fresh crypto object and forwards each framework callback to the domain callbacks. Callers
 * get back a Cancellation that wraps the scan's CancellationSignal and stops the scan when
 * invoked.
 */
package com.valnobex.data.base.authentication

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.valnobex.domain.base.authentication.Cancellation
import com.valnobex.domain.base.authentication.FingerprintAuthenticationCallbacks
import com.valnobex.domain.base.authentication.FingerprintAuthenticationSensor
import com.valnobex.domain.base.authentication.FingerprintErrorType

class FingerprintAuthentication(
    val context: Context
) : FingerprintAuthenticationSensor {

    private val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(context)


    override fun existsFingerprintSensor(): Boolean = fingerprintManager.isHardwareDetected


    override fun hasAnyFingerprintSavedInSystem(): Boolean = fingerprintManager.hasEnrolledFingerprints()


    override fun authenticate(
        callbacks: FingerprintAuthenticationCallbacks
    ): Cancellation  {

        // Each scan gets a new key and cipher from CryptoObjectFactory.
        val cryptoObject = CryptoObjectFactory.createCryptoObject()
        val cancellationSignal = CancellationSignal()

        fingerprintManager.authenticate(
            cryptoObject,
            0,
            cancellationSignal,
            object: FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                    super.onAuthenticationError(errMsgId, errString)
                    val errorType =
                        if (errMsgId == FingerprintErrorType.TOO_MANY_ATTEMPTS.code)
                            FingerprintErrorType.TOO_MANY_ATTEMPTS
                        else
                            FingerprintErrorType.UNKNOWN
                    // A null errString reaches the callback as the text "null", because Kotlin's
                    // toString on a null value returns that.
                    callbacks.onFatal(errorType, errString.toString())
                }

                override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
                    super.onAuthenticationHelp(helpMsgId, helpString)
                    // Help messages are recoverable hints, so they go to onError rather than
                    // onFatal.
                    callbacks.onError(helpString.toString())
                }

                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                    super.onAuthenticationSucceeded(result)
                    callbacks.onSuccess()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // Called when a finger is read but not recognised; the scan keeps running
                    // after this.
                    callbacks.onUnknownFinger()
                }
            },
            null
        )

        val cancellation = object: Cancellation {
            override fun cancel() {
                // The isCanceled check lets cancel() be called more than once without signalling
                // again.
                if(!cancellationSignal.isCanceled) {
                    cancellationSignal.cancel()
                }
            }
        }
        return cancellation
    }

}
