/*
 * Wraps PinApi so callers pass request bodies without touching Retrofit. Each method forwards its
 * body unchanged and returns the call's result.
 */
package com.valnobex.data.pin.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.pin.requestbody.ResetPinRequestBody
import com.valnobex.data.pin.requestbody.SetupPinRequestBody
import com.valnobex.data.pin.requestbody.UpdatePinRequestBody

class PinRestApi(private val networkRepository: NetworkRepository) {
    /**
     * Created on first use, so networkRepository.retrofit is read only when the first PIN call
     * runs, not when this class is built.
     */
    private val pinApi: PinApi by lazy {
        networkRepository.retrofit.create(PinApi::class.java)
    }

    suspend fun setup(setupPinRequestBody: SetupPinRequestBody) =
        pinApi.setup(setupPinRequestBody)

    suspend fun reset(resetPinRequestBody: ResetPinRequestBody) =
        pinApi.reset(resetPinRequestBody)

    suspend fun update(updatePinRequestBody: UpdatePinRequestBody) =
        pinApi.update(updatePinRequestBody)
}
