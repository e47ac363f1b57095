/*
 * Models the screens LoginActivity can be asked to open and rebuilds them from the intent extras
 * that startWithNavigationRequest writes.
 */
package com.valnobex.initial.navigationrequest

import android.content.Intent

sealed class NavigationRequest(val name: String) {
    data class Mailbox(val newEmail: String) : NavigationRequest(NAVIGATION_REQUEST_MAILBOX)
    object Join : NavigationRequest(NAVIGATION_REQUEST_JOIN)

    companion object {
        /**
         * Returns null for a missing intent, a missing or unknown name, or a mailbox request that
         * lacks its email extra.
         */
        fun fromIntent(intent: Intent?): NavigationRequest? {
            intent ?: return null
            return when (intent.getStringExtra(NAVIGATION_REQUEST_NAME) ?: return null) {
                NAVIGATION_REQUEST_JOIN -> Join
                NAVIGATION_REQUEST_MAILBOX ->
                    Mailbox(
                        newEmail = intent.getStringExtra(NAVIGATION_REQUEST_ARG_EMAIL)
                            ?: return null
                    )
                else -> null
            }
        }
    }
}
