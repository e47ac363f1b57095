/*
 * Holds a brand's offer counts, split into online and offline, plus a popularity flag and the
 * highest customer percentage profit; empty() builds a placeholder instance.
 */
package com.valnobex.domain.offers.entity

import java.math.BigDecimal

data class BrandOffersSummaryEntity(
    val id: Long,
    val name: String,
    val popular: Boolean,
    val logoUrl: String,
    val offersCount: Int,
    val onlineOffersCount: Int,
    val offlineOffersCount: Int,
    val maxCustomerPercentageProfit: BigDecimal
) {

    companion object {
        fun empty(): BrandOffersSummaryEntity {
            // Every count is zero and profit is BigDecimal.ZERO, but popular is set to true.
            return BrandOffersSummaryEntity(
                id = 0,
                name = "",
                popular = true,
                logoUrl = "",
                offersCount = 0,
                onlineOffersCount = 0,
                offlineOffersCount = 0,
                maxCustomerPercentageProfit = BigDecimal.ZERO
            )
        }
    }

}
