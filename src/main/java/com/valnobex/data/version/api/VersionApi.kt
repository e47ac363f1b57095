/*
 * Retrofit endpoint that posts the client and version to customer/client and declares no result
 * value.
 */
package com.valnobex.data.version.api

import com.valnobex.data.version.requestbody.VersionRequestBody

import retrofit2.http.Body
import retrofit2.http.POST

internal interface VersionApi {
    @POST("customer/client")
    suspend fun getCurrentAppVersion(@Body versionRequestBody: VersionRequestBody)
}
