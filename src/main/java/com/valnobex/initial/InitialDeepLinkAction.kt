/*
 * Actions parsed from an incoming deep link, each holding the token it found; the test session
 * also holds an email and a customer id.
 */
package com.valnobex.initial

sealed class InitialDeepLinkAction {
    data class SignUp(val token: String) : InitialDeepLinkAction()
    data class ResetPin(val token: String) : InitialDeepLinkAction()
    data class ChangeEmail(val token: String) : InitialDeepLinkAction()
    data class StartTestSession(
        val token: String,
        val email: String,
        val customerId: Long,
    ) : InitialDeepLinkAction()
}
