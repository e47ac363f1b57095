/*
 * Holds one special offer as Gson reads it from a response and turns it into the domain's offer
 * details. convert builds a new OfferDetails on each call, so any change to that domain
 * constructor has to be matched here.
 */
package com.valnobex.data.offers.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import java.math.BigDecimal

/**
 * Each property is bound to its JSON key by SerializedName, so a Kotlin property can be renamed
 * without changing the wire format as long as the annotation value stays the same.
 */
data class SpecialOfferResponseBody(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("offerName")
    val offerName: String,
    @field:SerializedName("brandName")
    val brandName: String?,
    @field:SerializedName("categories")
    val categories: List<String>,
    @field:SerializedName("logoUrl")
    val logoUrl: String?,
    @field:SerializedName("customerPercentageProfit")
    val customerPercentageProfit: BigDecimal?,
    @field:SerializedName("gracePeriod")
    val gracePeriod: Int,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("ecommerceCampaignUrl")
    val ecommerceCampaignUrl: String?,
    @field:SerializedName("specialOffer")
    val specialOffer: Boolean,
    @field:SerializedName("specialBrand")
    val specialBrand: Boolean,
) {
    /**
     * Null logo and campaign URLs become empty strings and a null profit percentage becomes zero,
     * so the domain object never holds null in those three fields; brand name stays nullable and
     * passes through unchanged.
     */
    fun convert(): OfferEntity.OfferDetails {
        // Fields this response never carries are filled with fixed defaults: profit sum and
        // expiry zero, texts and dates empty, type UNKNOWN, not in my offers.
        return OfferEntity.OfferDetails(
            id = this.id,
            offerName = this.offerName,
            brandName = this.brandName,
            categories = this.categories,
            logoUrl = this.logoUrl ?: "",
            customerPercentageProfit = this.customerPercentageProfit ?: BigDecimal.ZERO,
            customerPercentageProfitSum = BigDecimal.ZERO,
            gracePeriod = this.gracePeriod,
            offerExpires = 0,
            offerExpiresMessage = "",
            description = this.description,
            ecommerceCampaignUrl = this.ecommerceCampaignUrl ?: "",
            type = OfferType.UNKNOWN,
            specialOffer = this.specialOffer,
            specialBrand = this.specialBrand,
            status = "",
            activeFrom = "",
            activeTo = "",
            myOffer = false,
        )
    }
}
