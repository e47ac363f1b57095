/*
 * Contract for reacting to a NetworkEvent, implemented by the activity and fragment handlers.
 */
package com.valnobex.base.errorhandling

interface NetworkEventHandler {

    fun processEvent(event: NetworkEvent)
}
