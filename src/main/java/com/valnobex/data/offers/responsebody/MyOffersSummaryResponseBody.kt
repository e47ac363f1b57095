/*
 * Gson model carrying a single offer count, which convert copies unchanged into the domain
 * MyOffersSummary.
 */
package com.valnobex.data.offers.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.offers.entity.MyOffersSummary

data class MyOffersSummaryResponseBody(
    @SerializedName("myOffersCount") val myOffersCount: Int
) {
    fun convert(): MyOffersSummary {
        return MyOffersSummary(
            myOffersCount = myOffersCount
        )
    }
}
