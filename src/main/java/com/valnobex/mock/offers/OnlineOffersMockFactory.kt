/*
 * Builds brand offer summary DTOs for tests: one configurable builder, and a property listing
 * three popular brands built from it.
 */
package com.valnobex.mock.offers

import com.valnobex.domain.offers.dto.onlineoffers.BrandOffersSummaryDto
import java.math.BigDecimal

object OnlineOffersMockFactory {

    /**
     * The getter builds a new list on each read, so each read returns separate instances.
     */
    val popular: List<BrandOffersSummaryDto>
        get() = listOf(
            createBrandOffersSummary(name = "Popular1", offersCount = 1, reward = BigDecimal(11)),
            createBrandOffersSummary(name = "Popular2", offersCount = 2, reward = BigDecimal(6)),
            createBrandOffersSummary(name = "Popular3", offersCount = 3, reward = BigDecimal("6.42")),
        )

    /**
     * Arguments reach the constructor as id, name, logoUrl, offersCount, reward.
     */
    fun createBrandOffersSummary(
        id: Long = 1,
        name: String = "Tesco",
        offersCount: Int = 2,
        reward: BigDecimal = BigDecimal("5.08"),
        logoUrl: String = ""
    ) = BrandOffersSummaryDto(
        id,
        name,
        logoUrl,
        offersCount,
        reward
    )

}
