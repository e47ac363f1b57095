/*
 * Retrofit endpoints for the PIN, all on the same auth/pin path and told apart only by HTTP
 * method: POST sets up, PATCH resets and PUT updates.
 */
package com.valnobex.data.pin.api

import com.valnobex.data.pin.requestbody.ResetPinRequestBody
import com.valnobex.data.pin.requestbody.SetupPinRequestBody
import com.valnobex.data.pin.requestbody.UpdatePinRequestBody

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

interface PinApi {
    @POST("auth/pin")
    suspend fun setup(@Body setupPinRequestBody: SetupPinRequestBody)

    @PATCH("auth/pin")
    suspend fun reset(@Body resetPinRequestBody: ResetPinRequestBody)

    /**
     * A non-2xx reply is thrown as HttpException, which PinRepositoryImpl.update maps.
     */
    @PUT("auth/pin")
    suspend fun update(@Body updatePinRequestBody: UpdatePinRequestBody)
}
