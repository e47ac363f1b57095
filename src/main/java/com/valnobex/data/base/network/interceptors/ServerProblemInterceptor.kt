/*
 * Lets each response pass through unless its HTTP status is 503, in which case the call fails with
 * TechnicalBreakError.
 */
package com.valnobex.data.base.network.interceptors

import com.valnobex.domain.base.error.entity.TechnicalBreakError
import okhttp3.Interceptor
import okhttp3.Response

class ServerProblemInterceptor() : Interceptor {

    companion object {
        const val TECHNICAL_BREAK_HTTP_CODE = 503
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The status is checked after proceed, on the response coming back up the chain.
        if (response.code == TECHNICAL_BREAK_HTTP_CODE) {
            throw TechnicalBreakError()
        }
        return response
    }
}
