/*
 * Rebuilds every outgoing request with extra headers and sends the copy on down the chain. The
 * copy carries the session token when the customer is logged in, a fixed source marker, and two
 * app version fields. The session is read on every request, so a login or logout affects the very
 * next call.
 */
package com.valnobex.data.base.network.interceptors

import com.valnobex.domain.session.entity.CustomerSessionEntity
import com.valnobex.domain.session.repository.CustomerSessionRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * These strings are header names, except SOURCE_VALUE, which is the value sent under SOURCE.
 */
private const val AUTHORIZATION = "authToken"
private const val USER_AGENT = "User-Agent"
private const val SOURCE = "source"
private const val APP_VERSION_NAME = "appVersionName"
private const val APP_VERSION_CODE = "appVersionCode"
private const val SOURCE_VALUE = "ANDROID"

class HeaderInterceptor(
    private val customerSessionRepository: CustomerSessionRepository
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // The builder copies the original URL and headers, and passing the same method and body
        // keeps the copy equivalent apart from the added headers.
        val requestBuilder = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)

        // addHeader appends rather than replaces, so a header of the same name already on the
        // request would be sent twice.
        appendToken(requestBuilder)
        requestBuilder.addHeader(SOURCE, SOURCE_VALUE)
        requestBuilder.addHeader(APP_VERSION_NAME, "")
        requestBuilder.addHeader(APP_VERSION_CODE, "-1")

        return chain.proceed(requestBuilder.build())
    }

    private fun appendToken(requestBuilder: Request.Builder) = with(customerSessionRepository) {
        val currentCustomerSession: CustomerSessionEntity = getCurrentCustomerSession()
        // The token header is sent only for a logged-in session, so anonymous requests go out
        // without it.
        if (currentCustomerSession.isLogged()) {
            requestBuilder.addHeader(AUTHORIZATION, currentCustomerSession.authToken)
        }
    }
}
