/*
 * Builds offer and brand entities for tests from defaults derived from the id, plus a fixed
 * five-brand list; one method delegates to OnlineOffersMockFactory for the summary DTO. The
 * builders keep no state and are independent of each other.
 */
package com.valnobex.mock.offers

import com.valnobex.domain.offers.dto.WithMyOfferFlag
import com.valnobex.domain.offers.dto.onlineoffers.BrandOffersSummaryDto
import com.valnobex.domain.offers.entity.BrandOffersEntity
import com.valnobex.domain.offers.entity.BrandOffersSummaryEntity
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import java.math.BigDecimal

object OffersMockFactory {

    /**
     * Each pair is an id and the matching-offer flag; every wrapped offer gets false as its second
     * argument.
     */
    fun createOfferWithMyOfferFlagWithMatching(vararg withMatchingFlag: Pair<Long, Boolean>) = withMatchingFlag.map {
        WithMyOfferFlag(createBrandOffer(it.first, matchingOffer = it.second), false)
    }

    fun createBrandOffersSummariesDto(offersCount: Int): BrandOffersSummaryDto =
        OnlineOffersMockFactory.createBrandOffersSummary(offersCount = offersCount)

    fun createBrandOffers(vararg ids: Long) = ids.map { createBrandOffer(it) }

    /**
     * The fifth constructor argument is profit plus 0.5, so the default 10 gives 10.5.
     */
    fun createBrandOffer(
        id: Long,
        name: String = "name$id",
        categories: List<BrandOffersEntity.Category> = listOf(),
        profit: BigDecimal = BigDecimal("10"),
        matchingOffer: Boolean = false
    ) = BrandOffersEntity(id, name, categories, profit, profit.add(BigDecimal(0.5)), matchingOffer)

    /**
     * Ids run 1 to 5, but names mix upper- and lower-case initials and profits are all distinct,
     * so ordering by name or by profit differs from id order; by ascending profit, for example,
     * the ids come out 1, 3, 4, 5, 2.
     */
    fun createOnlineOffersBrands(): List<BrandOffersSummaryEntity> = listOf(
        createBrandsOffersEntity(id = 1, name = "Btest1", maxProfit = "1.4", popular = true),
        createBrandsOffersEntity(id = 2, name = "Atest1", maxProfit = "6.7", popular = false),
        createBrandsOffersEntity(id = 3, name = "dtest1", maxProfit = "3.2", popular = false),
        createBrandsOffersEntity(id = 4, name = "atest2", maxProfit = "3.4", popular = true),
        createBrandsOffersEntity(id = 5, name = "Dtest2", maxProfit = "5.3", popular = true),
    )

    /**
     * maxProfit is parsed with the BigDecimal string constructor, so a non-numeric value throws
     * NumberFormatException.
     */
    fun createBrandsOffersEntity(
        id: Long = 1,
        name: String = "name$id",
        popular: Boolean = false,
        logoUrl: String = "",
        offersCount: Int = 2,
        onlineOffersCount: Int = 1,
        offlineOffersCount: Int = 1,
        maxProfit: String = "5.5",

        ) = BrandOffersSummaryEntity(
        id = id,
        name = name,
        popular = popular,
        logoUrl = logoUrl,
        offersCount = offersCount,
        onlineOffersCount = onlineOffersCount,
        offlineOffersCount = offlineOffersCount,
        maxCustomerPercentageProfit = BigDecimal(maxProfit)
    )


    /**
     * Only id, name, expiration, expiration message, type and the last flag vary; every other
     * positional field is null, an empty list or string, zero or false.
     */
    fun createOfferDetails(
        id: Long,
        name: String = "offerDetails$id",
        type: OfferType = OfferType.UNKNOWN,
        expiration: Int = 0,
        expirationMessage: String = "",
        myOffer: Boolean = false
    ) = OfferEntity.OfferDetails(
        id,
        name,
        null,
        listOf(),
        "",
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        0,
        expiration,
        expirationMessage,
        "",
        "",
        type,
        false,
        false,
        "",
        "",
        "",
        myOffer
    )

    /**
     * profit is stored as the customer percentage profit.
     */
    fun createSpecialOffer(
        id: Long,
        merchantName: String = "",
        brandName: String = "",
        logoUrl: String = "",
        profit: BigDecimal = BigDecimal.ZERO
    ) = OfferEntity.SpecialOffer(
        id = id,
        merchantName = merchantName,
        brandName = brandName,
        logoUrl = logoUrl,
        customerPercentageProfit = profit
    )
}
