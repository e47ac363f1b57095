/*
 * Result of AuthModel.confirmSignUp, holding a pin token and the user's status from a fixed set.
 */
package com.valnobex.domain.auth.entity

data class ConfirmSignUpEntity(
    val pinToken: String,
    val userStatus: UserStatus
) {

    enum class UserStatus {
        NEW,
        PIN_SET,
        CONFIRMED,
        CONFIGURED,
        UNKNOWN
    }
}
