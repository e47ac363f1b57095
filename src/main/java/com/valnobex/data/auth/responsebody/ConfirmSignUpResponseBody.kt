/*
 * Reads a sign-up confirmation reply from JSON and converts it to a domain entity built from the
 * pin token and a parsed status.
 */
package com.valnobex.data.auth.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.auth.entity.ConfirmSignUpEntity

data class ConfirmSignUpResponseBody(
    @SerializedName("authToken")
    val token: String,
    @SerializedName("pinToken")
    val pinToken: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("customerStatus")
    val status: String
) {
    /**
     * Builds the entity from the pin token and the enum value that convertStatus maps from the raw
     * status string.
     */
    fun convert(): ConfirmSignUpEntity =
        ConfirmSignUpEntity(
            pinToken,
            convertStatus()
        )

    private fun convertStatus(): ConfirmSignUpEntity.UserStatus {
        // Matching is exact and case-sensitive, so "new" or any unlisted string becomes UNKNOWN
        // rather than throwing.
        return when (status) {
            "NEW" -> ConfirmSignUpEntity.UserStatus.NEW
            "PIN_SET" -> ConfirmSignUpEntity.UserStatus.PIN_SET
            "CONFIGURED" -> ConfirmSignUpEntity.UserStatus.CONFIGURED
            "CONFIRMED" -> ConfirmSignUpEntity.UserStatus.CONFIRMED
            else -> ConfirmSignUpEntity.UserStatus.UNKNOWN
        }
    }
}
