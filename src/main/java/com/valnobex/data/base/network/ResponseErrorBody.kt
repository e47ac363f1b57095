/*
 * Gson maps the error response JSON keys timestamp, status, error, message and path onto these
 * fields; the nullable ones stay null when absent.
 */
package com.valnobex.data.base.network

import com.google.gson.annotations.SerializedName

data class ResponseErrorBody(
    @SerializedName("timestamp")
    val timestamp: String?,

    @SerializedName("status")
    val status: Int,

    @SerializedName("error")
    val error: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("path")
    val path: String?
)
