/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed device token is stored in shared
 * preferences, and each incoming message is passed to Braze for handling.
 */
package com.valnobex.base.service

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valnobex.data.base.utils.SharedPreferencesUtils
import org.koin.android.ext.android.inject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class FCMService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so Koin must be started before a token or message
     * arrives.
     */
    private val sharedPreferencesUtils: SharedPreferencesUtils by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sharedPreferencesUtils.setFcmToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)
    }
}
