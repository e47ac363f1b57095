/*
 * Creates a coroutine exception handler that records each uncaught coroutine exception to Firebase
 * Crashlytics and does nothing more. It takes effect only when added to a coroutine's context.
 */
package com.valnobex.base.errorhandling

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

fun CrashlyticsCoroutineExceptionHandler(): CoroutineExceptionHandler = object :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
