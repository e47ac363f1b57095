/*
 * Each helper launches a coroutine in the given scope to emit or send, so callers that cannot
 * suspend can still publish values.
 */
package com.valnobex.base.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

fun <T> MutableSharedFlow<T>.emitIn(scope: CoroutineScope, value: T) {
    scope.launch {
        emit(value)
    }
}

/**
 * Returns the Job so callers can await or cancel the send.
 */
fun <T> Channel<T>.sendIn(scope: CoroutineScope, value: T): Job = scope.launch {
    send(value)
}
