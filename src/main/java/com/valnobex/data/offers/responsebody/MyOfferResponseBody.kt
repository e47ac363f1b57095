/*
 * Gson model of one offer, with its brand nested inside it. convert turns it into the flat domain
 * MyOfferSummaryEntity by lifting the brand's name and logo onto the offer.
 */
package com.valnobex.data.offers.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.offers.entity.MyOfferSummaryEntity
import java.math.BigDecimal

data class MyOfferResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("brand") val brand: BrandResponseBody,
    @SerializedName("status") val status: String?,
    @SerializedName("statusMessage") val statusMessage: String?,
    @SerializedName("customerPercentageProfit") val customerPercentageProfit: BigDecimal,
    @SerializedName("customerPercentageProfitSum") val customerPercentageProfitSum: BigDecimal,
    @SerializedName("type") val type: String,
    @SerializedName("used") val used: Boolean
) {
    /**
     * The nullable name, brand name and status message become empty strings. logoUrl and status
     * stay nullable, and the BigDecimal percentages pass through unchanged.
     */
    fun convert(): MyOfferSummaryEntity {
        // For example, a brand sent with a null name yields brandName "".
        return MyOfferSummaryEntity(
            id = id,
            name = name ?: "",
            brandName = brand.name ?: "",
            percentageProfit = customerPercentageProfit,
            percentageProfitSum = customerPercentageProfitSum,
            logoUrl = brand.logoUrl,
            status = status,
            statusMessage = statusMessage ?: "",
            type = type,
            used = used
        )
    }
}
