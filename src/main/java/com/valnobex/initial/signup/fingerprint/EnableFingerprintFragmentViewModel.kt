/*
 * Keeps the fingerprint sign-in on/off state for a signup screen and emits a one-shot event when
 * the user moves on. The observable flag starts from the model's stored setting. Each preference
 * change updates the flag and the model together, so the two stay in step.
 */
package com.valnobex.initial.signup.fingerprint

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.extensions.sendIn
import com.valnobex.domain.base.authentication.FingerprintAuthenticationModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class EnableFingerprintFragmentViewModel(
    private val fingerprintAuthenticationModel: FingerprintAuthenticationModel,
) : ViewModel() {

    val isFingerprintEnabled =
        ObservableBoolean(fingerprintAuthenticationModel.isFingerprintAuthenticationEnabled)

    /**
     * Default capacity is rendezvous, so a send waits until a collector receives it, and
     * receiveAsFlow delivers each Unit to only one collector.
     */
    private val nextStepEventChannel = Channel<Unit>()
    val nextStepEvent: Flow<Unit> = nextStepEventChannel.receiveAsFlow()

    fun changeFingerprintPreference(isEnabled: Boolean) {
        if (isEnabled) {
            isFingerprintEnabled.set(true)
            fingerprintAuthenticationModel.enableFingerprintAuthentication()
        } else {
            isFingerprintEnabled.set(false)
            fingerprintAuthenticationModel.disableFingerprintAuthentication()
        }
    }

    fun next() {
        nextStepEventChannel.sendIn(viewModelScope, Unit)
    }
}
