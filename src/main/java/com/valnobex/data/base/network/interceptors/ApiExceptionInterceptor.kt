/*
 * Lets each response pass through unless its HTTP status is 401, in which case the call fails with
 * UnauthorizedAccessError.
 */
package com.valnobex.data.base.network.interceptors

import com.valnobex.domain.base.error.entity.UnauthorizedAccessError
import okhttp3.Interceptor
import okhttp3.Response

class ApiExceptionInterceptor() : Interceptor {

    companion object {
        const val UNAUTHORIZED_RESPONSE_CODE = 401
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The check happens after proceed, so the request has already reached the server when this
        // throws.
        if (response.code == UNAUTHORIZED_RESPONSE_CODE) {
            throw UnauthorizedAccessError()
        }
        return response
    }
}
