package com.valnobex.domain.session.entity

data class CustomerSessionEntity(
    val authToken: String,
    val email: String,
    val customerId: String,
    val deviceId: String,
) {
    /**
     * Returns `true` if the customer is logged, that is, the auth token is not empty.
     */
    fun isLogged(): Boolean {
        // An empty token counts as logged out, whatever the other fields hold.
        return authToken.isNotEmpty()
    }
}
