package com.valnobex.menu.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.base.location.LocationEnabledRepository
import com.valnobex.domain.base.authentication.FingerprintAuthenticationModel
import com.valnobex.domain.customer.model.CustomerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Settings joins the device-side switches (fingerprint, location) with the customer's server-side
 * preferences (email, push, lottery).
 */
class SettingsFragmentViewModel(
    private val customerModel: CustomerModel,
    private val fingerprintAuthenticationModel: FingerprintAuthenticationModel,
    private val locationEnabledRepository: LocationEnabledRepository,
    networkErrorHandler: NetworkErrorHandler
) : ViewModel() {

    private val coroutineExceptionHandler = networkCoroutineExceptionHandler(networkErrorHandler)

    /**
     * Null until the current customer has been loaded once, so the switches are never set from
     * placeholder values.
     */
    private val _settings = MutableStateFlow<Settings?>(null)
    val settings: Flow<Settings> = _settings.filterNotNull()

    /**
     * Reads the local switches again and the customer's preferences from the server.
     */
    fun updateSettings() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // A failed load goes to the network handler and leaves _settings unchanged. Before any
            // success the settings flow emits nothing.
            val customer = customerModel.getCurrentCustomer()
            _settings.value = localSettings().changeBy(customer)
        }
    }

    fun saveEmailNotification(isEnabled: Boolean) {
        // Before the first load there is nothing to compare or send, so the change is dropped.
        val current = _settings.value ?: return
        // Setting a switch from the loaded settings calls back here with the same value.
        if (current.emailNotificationEnabled == isEnabled) return
        saveCommunicationPreferences(current.copy(emailNotificationEnabled = isEnabled))
    }

    fun savePushPreference(isEnabled: Boolean) {
        val current = _settings.value ?: return
        if (current.pushNotificationEnabled == isEnabled) return
        saveCommunicationPreferences(current.copy(pushNotificationEnabled = isEnabled))
    }

    /**
     * The new values stand at once, so a save still under way can't flip another switch back; the
     * server gets both values as they now stand.
     */
    private fun saveCommunicationPreferences(settings: Settings) {
        _settings.value = settings
        // The new value is already shown. A failed save goes to the network handler and does not
        // restore the previous value.
        viewModelScope.launch(coroutineExceptionHandler) {
            customerModel.saveCommunicationPreferences(
                email = settings.emailNotificationEnabled,
                push = settings.pushNotificationEnabled
            )
        }
    }

    fun changeLotteryAgreement(isAgreed: Boolean) {
        val current = _settings.value ?: return
        // Same guard as for email: setting the switch from loaded settings echoes the current
        // value, which must not be sent again.
        if (current.lotteryAgreementStatus == isAgreed) return
        _settings.value = current.copy(lotteryAgreementStatus = isAgreed)
        viewModelScope.launch(coroutineExceptionHandler) {
            customerModel.setLotteryAgreement(isAgreed)
        }
    }

    fun changeFingerprintPreference(isEnabled: Boolean) {
        if (isEnabled) {
            fingerprintAuthenticationModel.enableFingerprintAuthentication()
        } else {
            fingerprintAuthenticationModel.disableFingerprintAuthentication()
        }
        // The state is read back from the model, not taken from isEnabled, so the switch shows
        // what actually took effect. Before the first load this stays null.
        _settings.value = _settings.value?.copy(
            fingerprintAuthenticationEnabled = fingerprintAuthenticationModel.isFingerprintAuthenticationEnabled
        )
    }

    fun changeLocationUpdatesPreference(isEnabled: Boolean) {
        locationEnabledRepository.setUpdatesEnabled(isEnabled)
        _settings.value = _settings.value?.copy(locationUpdatesEnabled = isEnabled)
    }

    /**
     * The server-side values are kept from the last load (false before it); changeBy replaces them.
     */
    private fun localSettings(): Settings {
        val previous = _settings.value
        return Settings(
            emailNotificationEnabled = previous?.emailNotificationEnabled ?: false,
            pushNotificationEnabled = previous?.pushNotificationEnabled ?: false,
            isFingerprintAuthenticationAvailable = fingerprintAuthenticationModel.isFingerprintAuthenticationAvailable,
            fingerprintAuthenticationEnabled = fingerprintAuthenticationModel.isFingerprintAuthenticationEnabled,
            lotteryAgreementStatus = previous?.lotteryAgreementStatus ?: false,
            locationUpdatesEnabled = locationEnabledRepository.isUpdatesEnabled()
        )
    }
}
