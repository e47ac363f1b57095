package com.valnobex.data.offers.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import java.math.BigDecimal

/**
 * Gson fills these fields by reflection and does not enforce Kotlin nullability, so a non-null
 * property can still hold null when the JSON omits it.
 */
data class OfferResponseBody(

    @SerializedName("offerDetails")
    val offerDetails: OfferDetailsResponseBody,

    @SerializedName("specialOfferDetails")
    val specialOfferDetails: SpecialOfferResponseBody?
) {

    /**
     * Status and activeFrom/activeTo pass through as raw strings, while type is mapped through
     * OfferType.convert.
     */
    data class OfferDetailsResponseBody(
        @SerializedName("id")
        val id: Long,

        @SerializedName("brandName")
        val brandName: String,

        @SerializedName("offerName")
        val offerName: String,

        @SerializedName("categories")
        val categories: List<String>,

        @SerializedName("logoUrl")
        val logoUrl: String?,

        @SerializedName("customerPercentageProfit")
        val customerPercentageProfit: BigDecimal,

        @SerializedName("customerPercentageProfitSum")
        val customerPercentageProfitSum: BigDecimal,

        @SerializedName("gracePeriod")
        val gracePeriod: Int,

        @SerializedName("description")
        val description: String,

        @SerializedName("status")
        val status: String,

        @SerializedName("ecommerceCampaignUrl")
        val ecommerceCampaignUrl: String?,

        @SerializedName("type")
        val type: String,

        @SerializedName("specialOffer")
        val specialOffer: Boolean,

        @SerializedName("specialBrand")
        val specialBrand: Boolean,

        @SerializedName("offerExpires")
        val offerExpires: Int?,

        @SerializedName("offerExpiresMessage")
        val offerExpiresMessage: String?,

        @SerializedName("activeFrom")
        val activeFrom: String,

        @SerializedName("activeTo")
        val activeTo: String,

        @SerializedName("myOffer")
        val myOffer: Boolean
    ) {
        /**
         * Nullable server fields collapse to defaults here: logoUrl, offerExpiresMessage and
         * ecommerceCampaignUrl become "", and offerExpires becomes 0, so a missing value and an
         * explicit 0 or "" look the same afterwards.
         */
        fun convert(): OfferEntity.OfferDetails {
            // The specialOffer flag fills inStore and specialBrand fills online, and
            // ecommerceCampaignUrl becomes valnobexUrl. Keep these pairings when editing either
            // model.
            return OfferEntity.OfferDetails(
                id = id,
                name = offerName,
                brandName = brandName,
                categoryTags = categories,
                logoUrl = logoUrl ?: "",
                cashbackPercent = customerPercentageProfit,
                aggregatedCashbackPercent = customerPercentageProfitSum,
                redeemDaysGracePeriod = gracePeriod,
                offerExpires = offerExpires ?: 0,
                offerExpiresMessage = offerExpiresMessage ?: "",
                description = description,
                valnobexUrl = ecommerceCampaignUrl ?: "",
                type = OfferType.convert(type),
                inStore = specialOffer,
                online = specialBrand,
                status = status,
                activeFrom = activeFrom,
                activeTo = activeTo,
                myOffer = myOffer
            )
        }
    }

    data class SpecialOfferResponseBody (

        @SerializedName("id")
        val id: Long,

        @SerializedName("brandName")
        val brandName: String,

        @SerializedName("merchantName")
        val merchantName: String,

        @SerializedName("logoUrl")
        val logoUrl: String?,

        @SerializedName("customerPercentageProfit")
        val customerPercentageProfit: BigDecimal?,
    ) {
        /**
         * merchantName, not brandName, becomes the entity's offerName. A missing
         * customerPercentageProfit becomes BigDecimal.ZERO, so it reads as zero cashback rather
         * than unknown.
         */
        fun convert(): OfferEntity.SpecialOffer {
            return OfferEntity.SpecialOffer(
                id = id,
                offerName = merchantName,
                brandName = brandName,
                logoUrl = logoUrl ?: "",
                cashbackPercent = customerPercentageProfit ?: BigDecimal.ZERO
            )
        }
    }

    /**
     * specialOfferDetails is optional, so the entity's specialOffer stays null when the response
     * has no special offer. offerDetails is always converted.
     */
    fun convert(): OfferEntity {
        return OfferEntity(
            offerDetails = offerDetails.convert(),
            specialOffer = specialOfferDetails?.convert()
        )
    }
}
