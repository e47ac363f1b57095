/*
 * Lets callers pass a nullable event; a null event is dropped.
 */
@file:JvmName("EventLoggerKt")

package com.valnobex.base.analytics

fun EventLogger.logEventIfNotNull(event: InAppEvent?, payload: Map<String, Any>? = null) {
    event?.let { logEvent(it, payload) }
}
