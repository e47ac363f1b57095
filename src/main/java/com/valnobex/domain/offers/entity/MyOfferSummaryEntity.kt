/*
 * Holds an offer summary with its brand, profit figures and status, and converts it into the
 * OffersSearchEntity.MyOfferItem shape.
 */
package com.valnobex.domain.offers.entity

import java.math.BigDecimal

data class MyOfferSummaryEntity(
    val id: Long,
    val name: String,
    val brandName: String,
    val percentageProfit: BigDecimal,
    val percentageProfitSum: BigDecimal,
    val logoUrl: String? = null,
    val status: String? = null,
    val statusMessage: String,
    val type: String,
    val used: Boolean
) {
    /**
     * The item's name is brandName rather than name, which is dropped; a null logoUrl becomes an
     * empty string, while a null status passes through.
     */
    fun toMyOfferItem(): OffersSearchEntity.MyOfferItem {
        return OffersSearchEntity.MyOfferItem(
            id = this.id,
            name = this.brandName,
            logoUrl = this.logoUrl ?: "",
            customerPercentageProfit = this.percentageProfit,
            customerPercentageProfitSum = this.percentageProfitSum,
            status = this.status,
            statusMessage = this.statusMessage,
            type = this.type,
            used = this.used
        )
    }
}
