/*
 * Holds the settings switch states as an immutable value that is updated by copying, not by
 * mutation.
 */
package com.valnobex.menu.settings

import com.valnobex.domain.customer.entity.CurrentCustomerEntity

data class Settings(
    val emailNotificationEnabled: Boolean,
    val pushNotificationEnabled: Boolean,
    val isFingerprintAuthenticationAvailable: Boolean,
    val fingerprintAuthenticationEnabled: Boolean,
    val lotteryAgreementStatus: Boolean,
    val locationUpdatesEnabled: Boolean
) {
    /**
     * Email, push and lottery consent come from the customer entity; fingerprint availability,
     * fingerprint enabled and location updates keep this instance's values.
     */
    fun changeBy(currentCustomerEntity: CurrentCustomerEntity) = copy(
        emailNotificationEnabled = currentCustomerEntity.communicationPreference.email,
        pushNotificationEnabled = currentCustomerEntity.communicationPreference.push,
        lotteryAgreementStatus = currentCustomerEntity.lotteryConsentResponse.lotteryAgreementStatus,
    )
}
