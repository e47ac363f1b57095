/*
 * Stops a call before it goes on down the chain when InternetUtils reports no network, throwing
 * NoConnectivityError.
 */
package com.valnobex.data.base.network.interceptors

import com.valnobex.data.base.utils.InternetUtils
import com.valnobex.domain.base.error.entity.NoConnectivityError
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ConnectivityInterceptor(private val internetUtils: InternetUtils) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Nothing after this interceptor in the chain runs when the check fails, so the request is
        // never sent.
        if (!internetUtils.isNetworkAvailable()) {
            throw NoConnectivityError()
        }
        return chain.proceed(chain.request())
    }
}
