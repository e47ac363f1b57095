/*
 * Maps a brand summary entity to an online-offers view holding id, name, logo, offer count and top
 * reward.
 */
package com.valnobex.domain.offers.dto.onlineoffers

import com.valnobex.domain.offers.entity.BrandOffersSummaryEntity
import java.math.BigDecimal

data class BrandOffersSummaryDto(
    val id: Long,
    val name: String,
    val logoUrl: String,
    val offersCount: Int,
    val reward: BigDecimal
) {
    companion object {
        /**
         * offersCount takes onlineOffersCount, not the total offersCount, and reward takes
         * maxCustomerPercentageProfit.
         */
        fun of(input: BrandOffersSummaryEntity): BrandOffersSummaryDto {
            return BrandOffersSummaryDto(
                id = input.id,
                name = input.name,
                logoUrl = input.logoUrl,
                offersCount = input.onlineOffersCount,
                reward = input.maxCustomerPercentageProfit
            )
        }
    }
}
