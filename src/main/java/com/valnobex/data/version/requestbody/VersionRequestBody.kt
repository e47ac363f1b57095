/*
 * Gson request body whose serialized names fix the JSON keys "client" and "version".
 */
package com.valnobex.data.version.requestbody

import com.google.gson.annotations.SerializedName

internal data class VersionRequestBody(
    @SerializedName("client")
    val client: String,
    @SerializedName("version")
    val version: String
)
