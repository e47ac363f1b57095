/*
 * Wraps a network error handler as a CoroutineExceptionHandler context element, so uncaught
 * coroutine exceptions go into the event pipeline. Kotlin picks the overload from the argument's
 * static type.
 */
package com.valnobex.base.errorhandling

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

fun networkCoroutineExceptionHandler(networkErrorHandler: CoroutinesNetworkErrorHandler): CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            networkErrorHandler.handle(exception)
        }
    }

/**
 * This overload pushes the event through trySend right away. The other overload sends it from a
 * new coroutine in its handler's scope.
 */
fun networkCoroutineExceptionHandler(networkErrorHandler: NetworkErrorHandler): CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            networkErrorHandler.handle(exception)
        }
    }
