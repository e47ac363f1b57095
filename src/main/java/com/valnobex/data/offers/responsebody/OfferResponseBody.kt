/*
 * Turns an offer response, read by Gson through the @SerializedName keys, into the domain
 * OfferEntity. The outer convert delegates to each nested body's convert and builds the
 * special-offer part only when that data is present. The nested converters turn missing optional
 * strings into empty strings and missing numbers into zero, and map the raw type text to an
 * OfferType.
 */
package com.valnobex.data.offers.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import java.math.BigDecimal

/**
 * The offerDetails part is required, while specialOfferDetails may be absent from the response and
 * is then null.
 */
data class OfferResponseBody(

    @SerializedName("offerDetails")
    val offerDetails: OfferDetailsResponseBody,

    @SerializedName("specialOfferDetails")
    val specialOfferDetails: SpecialOfferResponseBody?
) {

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
         * Copies fields one to one. A null logoUrl, ecommerceCampaignUrl or offerExpiresMessage
         * becomes "", and a null offerExpires becomes 0, so a missing expiry and an expiry of 0
         * reach the domain alike. Only type is converted, through OfferType.convert; status,
         * activeFrom and activeTo are passed on as raw strings.
         */
        fun convert(): OfferEntity.OfferDetails {
            return OfferEntity.OfferDetails(
                id = id,
                offerName = offerName,
                brandName = brandName,
                categories = categories,
                logoUrl = logoUrl ?: "",
                customerPercentageProfit = customerPercentageProfit,
                customerPercentageProfitSum = customerPercentageProfitSum,
                gracePeriod = gracePeriod,
                offerExpires = offerExpires ?: 0,
                offerExpiresMessage = offerExpiresMessage ?: "",
                description = description,
                ecommerceCampaignUrl = ecommerceCampaignUrl ?: "",
                type = OfferType.convert(type),
                specialOffer = specialOffer,
                specialBrand = specialBrand,
                status = status,
                activeFrom = activeFrom,
                activeTo = activeTo,
                myOffer = myOffer
            )
        }
    }

    /**
     * A smaller body than the details: id, both names, logo and a nullable percentage, with
     * merchantName found only here.
     */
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
         * merchantName and brandName are kept apart. A missing
         * customerPercentageProfit becomes BigDecimal.ZERO, so it reads as zero cashback rather
         * than unknown.
         */
        fun convert(): OfferEntity.SpecialOffer {
            return OfferEntity.SpecialOffer(
                id = id,
                merchantName = merchantName,
                brandName = brandName,
                logoUrl = logoUrl ?: "",
                customerPercentageProfit = customerPercentageProfit ?: BigDecimal.ZERO
            )
        }
    }

    /**
     * The safe call keeps the special part optional. For example, a response holding only
     * offerDetails yields OfferEntity with converted details and specialOfferDetails set to null.
     */
    fun convert(): OfferEntity {
        return OfferEntity(
            offerDetails = offerDetails.convert(),
            specialOfferDetails = specialOfferDetails?.convert()
        )
    }
}
