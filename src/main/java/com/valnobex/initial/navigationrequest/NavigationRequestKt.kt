/*
 * Defines the intent extra keys and values shared with NavigationRequest.fromIntent, and starts
 * LoginActivity carrying a request.
 */
package com.valnobex.initial.navigationrequest

import android.content.Context
import android.content.Intent
import com.valnobex.initial.LoginActivity

const val NAVIGATION_REQUEST_ARG_EMAIL = "email"

const val NAVIGATION_REQUEST_JOIN = "join"

const val NAVIGATION_REQUEST_MAILBOX = "mailbox"

const val NAVIGATION_REQUEST_NAME = "navigationRequest"

fun LoginActivity.Companion.startWithNavigationRequest(
    context: Context,
    navigationRequest: NavigationRequest
) {
    val intent = Intent(context, LoginActivity::class.java)
    // The name selects the request type on the reading side; only Mailbox also writes an email
    // extra, since Join carries no data.
    intent.putExtra(NAVIGATION_REQUEST_NAME, navigationRequest.name)
    when (navigationRequest) {
        is NavigationRequest.Mailbox -> {
            intent.putExtra(NAVIGATION_REQUEST_ARG_EMAIL, navigationRequest.newEmail)
        }
        else -> {}
    }
    context.startActivity(intent)
}
