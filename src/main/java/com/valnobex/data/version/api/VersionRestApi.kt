/*
 * Wraps VersionApi behind a lazily created Retrofit proxy and forwards the request body unchanged.
 */
package com.valnobex.data.version.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.version.requestbody.VersionRequestBody

internal class VersionRestApi(private val networkRepository: NetworkRepository) {
    /**
     * Retrofit is not touched until the first call, and the proxy is reused afterwards.
     */
    private val versionApi: VersionApi by lazy {
        networkRepository.retrofit.create(VersionApi::class.java)
    }

    suspend fun getCurrentAppVersion(versionRequestBody: VersionRequestBody) {
        versionApi.getCurrentAppVersion(versionRequestBody)
    }
}
