/*
 * Sorts throwables into a closed set of network events that the event handlers react to.
 * fromThrowable checks types in order, and the first match wins. A throwable that is an instance
 * of several listed types therefore maps to the earliest one. Anything unmatched becomes Unknown,
 * which keeps the original throwable so it can be reported. A Retrofit HttpException keeps only
 * its status code, so a 503 response becomes HttpError(503).
 */
package com.valnobex.base.errorhandling

import com.valnobex.domain.base.error.entity.NoConnectivityError
import com.valnobex.domain.base.error.entity.TechnicalApiError
import com.valnobex.domain.base.error.entity.TechnicalBreakError
import com.valnobex.domain.base.error.entity.UnauthorizedAccessError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

sealed class NetworkEvent {

    companion object {
        fun fromThrowable(t: Throwable): NetworkEvent =
            when {
                (t is UnauthorizedAccessError) -> UnauthorizedAccess
                (t is TechnicalBreakError) -> TechnicalBreak
                (t is NoConnectivityError) -> NoConnectivity
                (t is TechnicalApiError) -> TechnicalError
                (t is UnknownHostException) -> UnknownHost
                (t is SocketTimeoutException) -> SocketTimeout
                (t is HttpException) -> HttpError(t.code())
                else -> Unknown(t)
            }
    }

    object UnauthorizedAccess : NetworkEvent()
    object TechnicalBreak : NetworkEvent()
    object NoConnectivity : NetworkEvent()
    object TechnicalError : NetworkEvent()
    object UnknownHost : NetworkEvent()
    object SocketTimeout : NetworkEvent()
    data class HttpError(val code: Int) : NetworkEvent()
    class Unknown(val t: Throwable) : NetworkEvent()
}
