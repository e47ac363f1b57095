/*
 * Turns a launch Intent's URI into an InitialDeepLinkAction by checking which known query key
 * appears in the URI text, and returns null when there is no URI or no key matches.
 */
package com.valnobex.initial

import android.content.Intent

object InitialDeepLinkHandler {
    const val SIGNUP_TOKEN = "signupToken"
    const val PIN_TOKEN = "pinToken"
    const val EDIT_MAIL_TOKEN = "editEmailToken"
    const val TEST_SIGNUP_TOKEN = "testSignupToken"
    const val TEST_EMAIL = "testEmail"
    const val TEST_CUSTOMER_ID = "testCustomerId"

    fun handle(intent: Intent): InitialDeepLinkAction? {
        val data = intent.data ?: return null
        val dataString = intent.dataString ?: return null

        // Branches are checked in order and the first match wins, because contains searches the
        // whole URI text, not just parameter names.
        return when {
            dataString.contains(SIGNUP_TOKEN) ->
                InitialDeepLinkAction.SignUp(data.getQueryParameter(SIGNUP_TOKEN) ?: "")
            dataString.contains(PIN_TOKEN) ->
                InitialDeepLinkAction.ResetPin(data.getQueryParameter(PIN_TOKEN) ?: "")
            dataString.contains(EDIT_MAIL_TOKEN) ->
                InitialDeepLinkAction.ChangeEmail(data.getQueryParameter(EDIT_MAIL_TOKEN) ?: "")
            // Needs both the test token and email keys; a missing or non-numeric customer id
            // becomes 0L, and a missing token or email becomes an empty string.
            dataString.contains(TEST_SIGNUP_TOKEN) && dataString.contains(TEST_EMAIL) -> {
                InitialDeepLinkAction.StartTestSession(
                    token = data.getQueryParameter(TEST_SIGNUP_TOKEN) ?: "",
                    email = data.getQueryParameter(TEST_EMAIL) ?: "",
                    customerId = data.getQueryParameter(TEST_CUSTOMER_ID)?.toLongOrNull() ?: 0L,
                )
            }
            else -> null
        }
    }
}
