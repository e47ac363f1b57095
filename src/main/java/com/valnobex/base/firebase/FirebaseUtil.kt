/*
 * Firebase helpers: one tags Crashlytics reports with custom keys for test mode, user id and API
 * URL, and the other turns the Installations token task into a suspend call.
 */
package com.valnobex.base.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.valnobex.base.logging.CrashlyticsKey
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object FirebaseUtil {
    fun setupCrashlyticsCustomKeys(
        isTestMode: Boolean,
        userId: String,
        apiUrl: String
    ) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.apply {
            setCustomKey(CrashlyticsKey.IS_TEST_MODE.value, isTestMode)
            setCustomKey(CrashlyticsKey.USER_ID.value, userId)
            setCustomKey(CrashlyticsKey.API_URL.value, apiUrl)
        }
    }

    suspend fun getInstallationToken(): String? {
        // getToken(false) does not force a refresh; success resumes with the token, and failure
        // rethrows the task's exception at the suspend point, so callers must handle it.
        return suspendCancellableCoroutine { continuation ->
            FirebaseInstallations.getInstance().getToken(false)
                .addOnSuccessListener {
                    continuation.resume(it.token)
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }
}
