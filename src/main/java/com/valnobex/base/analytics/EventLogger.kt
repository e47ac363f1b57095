/*
 * Sends an in-app event with an optional key-value payload.
 */
package com.valnobex.base.analytics

interface EventLogger {
    fun logEvent(event: InAppEvent, payload: Map<String, Any>? = null)
}
