/*
 * Sends each event to several loggers in the order they were passed to create.
 */
package com.valnobex.base.analytics

class CompositeEventLogger private constructor(
    private val loggers: List<EventLogger>
) : EventLogger {
    override fun logEvent(event: InAppEvent, payload: Map<String, Any>?) {
        // A logger that throws stops the later loggers from receiving the event.
        loggers.forEach { it.logEvent(event, payload) }
    }

    companion object {
        fun create(vararg loggers: EventLogger): CompositeEventLogger =
            CompositeEventLogger(loggers.toList())
    }
}
