/*
 * Logs each error, then maps it to a NetworkEvent and sends it through a buffered channel that
 * eventFlow exposes. Because the channel is read with receiveAsFlow, each event reaches only one
 * collector.
 */
package com.valnobex.base.errorhandling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CoroutinesNetworkErrorHandler(
    val scope: CoroutineScope
) : ErrorHandler {

    private val _eventChannel = Channel<NetworkEvent>(Channel.BUFFERED)
    val eventFlow: Flow<NetworkEvent> = _eventChannel.receiveAsFlow()

    override fun handle(error: Throwable) {
        Timber.e(error)
        // send suspends while the buffer is full, so events wait instead of being dropped, as long
        // as the scope stays active.
        scope.launch {
            val event = NetworkEvent.fromThrowable(error)
            _eventChannel.send(event)
        }
    }
}
