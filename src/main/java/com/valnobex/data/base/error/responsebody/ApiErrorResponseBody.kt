/*
 * Holds an API error response body that Gson fills from the JSON keys status, error and message,
 * and converts it into the domain ApiError.
 */
package com.valnobex.data.base.error.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.base.error.entity.ApiError

data class ApiErrorResponseBody(
    @SerializedName("status")
    val code: String,
    @SerializedName("error")
    val error: String,
    @SerializedName("message")
    val message: String
) {
    fun convert(): ApiError {
        return ApiError(this.code, this.message, this.message)
    }
}
