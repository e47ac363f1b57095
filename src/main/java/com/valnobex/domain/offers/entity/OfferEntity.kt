/*
 * Models an offer as its base details plus an optional special-offer add-on. Whether that add-on
 * is present decides the offer's type and adds to its total reward. The nested data classes hold
 * the fields, and companion EMPTY getters build blank placeholders.
 */
package com.valnobex.domain.offers.entity

import java.math.BigDecimal

data class OfferEntity(
    val offerDetails: OfferDetails,
    val specialOfferDetails: SpecialOffer?
) {
    /**
     * Adds the special percentage to the base one. For example, 2.5 plus 1.5 gives 4.0, and with
     * no special offer the base value is returned unchanged.
     */
    fun getTotalReward(): BigDecimal {
        return offerDetails.customerPercentageProfit.add(
            specialOfferDetails?.customerPercentageProfit ?: BigDecimal.ZERO
        )
    }

    fun getType(): Type {
        // The type depends only on specialOfferDetails being non-null, not on the specialOffer or
        // specialBrand flags in OfferDetails.
        return if (specialOfferDetails != null) {
            Type.SPECIAL_BRAND
        } else {
            Type.DEDICATED_BRAND
        }
    }

    data class SpecialOffer(
        val id: Long,
        val merchantName: String,
        val brandName: String,
        val logoUrl: String,
        val customerPercentageProfit: BigDecimal
    )

    data class OfferDetails(
        val id: Long,
        val offerName: String,
        val brandName: String?,
        val categories: List<String>,
        val logoUrl: String,
        val customerPercentageProfit: BigDecimal,
        val customerPercentageProfitSum: BigDecimal,

        val gracePeriod: Int,
        val offerExpires: Int,
        val offerExpiresMessage: String,

        val description: String,
        val ecommerceCampaignUrl: String,
        val type: OfferType,
        val specialOffer: Boolean,
        val specialBrand: Boolean,
        val status: String,

        val activeFrom: String,
        val activeTo: String,
        val myOffer: Boolean
    ) {
        companion object {
            /**
             * Because this is a getter, each access builds a new placeholder instance instead of
             * sharing one.
             */
            val EMPTY: OfferDetails
                get() = OfferDetails(
                    0, "", null, emptyList(), "", BigDecimal.ZERO, BigDecimal.ZERO,
                    0, 0, "", "", "", OfferType.UNKNOWN, false, false, "", "", "", false
                )
        }
    }

    companion object {
        /**
         * This uses the blank OfferDetails and no special offer, so getType gives DEDICATED_BRAND
         * and getTotalReward gives zero.
         */
        val EMPTY: OfferEntity
            get() = OfferEntity(OfferDetails.EMPTY, null)
    }

    enum class Type {
        DEDICATED_BRAND,
        SPECIAL_BRAND
    }
}
