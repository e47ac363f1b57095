/*
 * A latitude and longitude pair that Gson writes to JSON under exactly these keys.
 */
package com.valnobex.domain.customer.entity

import com.google.gson.annotations.SerializedName

data class LocationRequestBody(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
)
