/*
 * Error handler that can be called without suspending. It logs the error, maps it to a
 * NetworkEvent and offers it to a buffered channel.
 */
package com.valnobex.base.errorhandling

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class NetworkErrorHandler : ErrorHandler {

    // Channel buffers the events until there is a subscriber
    private val _eventChannel = Channel<NetworkEvent>(Channel.BUFFERED)
    val eventFlow: Flow<NetworkEvent> = _eventChannel.receiveAsFlow()

    override fun handle(error: Throwable) {
        Timber.e(error)
        val event = NetworkEvent.fromThrowable(error)
        // trySend never suspends. Its result is ignored, so an event that does not fit into the
        // full buffer is lost.
        _eventChannel.trySend(event)
    }
}
