/*
 * Builds the Retrofit instance used for API calls. It uses RxJava2 call adapters, Gson conversion
 * and an OkHttp client carrying the interceptors from this package. Nothing is cached, and the
 * base URL is read from ApiUrlConfiguration each time a Retrofit instance is built.
 */
package com.valnobex.data.base.network.repository

import com.google.gson.Gson
import com.valnobex.data.base.network.interceptors.ApiExceptionInterceptor
import com.valnobex.data.base.network.interceptors.ConnectivityInterceptor
import com.valnobex.data.base.network.interceptors.HeaderInterceptor
import com.valnobex.data.base.network.interceptors.ServerProblemInterceptor
import com.valnobex.data.base.utils.InternetUtils
import com.valnobex.data.configuration.ApiUrlConfiguration
import com.valnobex.domain.session.repository.CustomerSessionRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkRepository(
    private val apiUrlConfiguration: ApiUrlConfiguration,
    private val customerSessionRepository: CustomerSessionRepository,
    private val internetUtils: InternetUtils
) {
    val gson: Gson = networkGson

    private val baseUrl: String
        get() = apiUrlConfiguration.getBaseUrl()

    /**
     * Every read of this property creates a new Retrofit and a new OkHttpClient, picking up the
     * current base URL.
     */
    val retrofit: Retrofit
        get() = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()

    private val okHttpClient: OkHttpClient
        get() {
            val builder = OkHttpClient().newBuilder()
            // Application interceptors run in the order they are added. The request passes header,
            // server problem, connectivity, then unauthorized handling, while the response comes
            // back in reverse, so the 401 check runs before the 503 check.
            builder.addInterceptor(HeaderInterceptor(customerSessionRepository))
            builder.addInterceptor(ServerProblemInterceptor())
            builder.addInterceptor(ConnectivityInterceptor(internetUtils))
            builder.addInterceptor(ApiExceptionInterceptor())
            return builder.build()
        }
}
