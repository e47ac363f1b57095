/*
 * Gson model of a brand whose name and logo URL may arrive null.
 */
package com.valnobex.data.offers.responsebody

import com.google.gson.annotations.SerializedName

data class BrandResponseBody(
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("logoUrl") val logoUrl: String?
)
