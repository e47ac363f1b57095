package com.valnobex.domain.offers.entity

import java.math.BigDecimal

/**
 * 브랜드별 혜택 엔티티
 */
data class BrandOffersEntity(
    val id: Long,
    val name: String,
    val categories: List<Category>,
    val customerPercentageProfit: BigDecimal,
    val customerPercentageProfitSum: BigDecimal,
    val matchingOffer: Boolean
) {
    /**
     * 카테고리 정보
     */
    data class Category(
        val id: Long,
        val name: String
    )
}
