/*
 * Gson model of a URL and a message, which convert copies one-to-one into MyOffersLinkEntity.
 */
package com.valnobex.data.offers.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.offers.entity.MyOffersLinkEntity

data class MyOffersLinkResponseBody(
    @SerializedName("url") val url: String,
    @SerializedName("message") val message: String,
) {
    fun convert(): MyOffersLinkEntity {
        return MyOffersLinkEntity(
            url = url,
            message = message
        )
    }
}
