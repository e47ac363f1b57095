/*
 * Models one page of offer search results: the offers on the page plus the total number of pages.
 * OfferItem and MyOfferItem both implement Item, so code that only needs a name can handle either
 * type. Category and Subcategory are nested inside OfferItem. MyOfferCategory converts a string
 * key back into its enum constant.
 */
package com.valnobex.domain.offers.entity

import java.math.BigDecimal

class OffersSearchEntity(val offers :List<OfferItem>, val totalPages :Int) {
    companion object{
        private val EMPTY_INSTANCE = OffersSearchEntity(emptyList(),0)
        /**
         * Each read returns the same shared instance, which has no offers and zero total pages.
         */
        val EMPTY get() = EMPTY_INSTANCE
    }
    interface Item{
        val name: String
    }
    data class OfferItem(
        val id: Long,
        override val name:String,
        val logoUrl:String,
        val customerPercentageProfit: BigDecimal,
        val customerPercentageProfitSum:BigDecimal,
        val type: OfferType,
        val categories: List<Category>,
        val subcategories: List<Subcategory>,
        val periodFrom:String,
        val periodTo:String
    ) : Item
    /**
     * Unlike OfferItem, type here is a raw String, and status may be null.
     */
    data class MyOfferItem(
        val id: Long,
        override val name:String,
        val logoUrl:String,
        val customerPercentageProfit: BigDecimal,
        val customerPercentageProfitSum:BigDecimal,
        val status:String?,
        val statusMessage:String,
        val type: String,
        val used: Boolean
        ) : Item
    data class Category(
        val id: Long,
        val name:String,
    )
    data class Subcategory(
        val id: Long,
        val name:String,
        val categoryId:Long
    )


    enum class MyOfferCategory(val value: String) {
        CURRENT("currentOffers"),
            WAITING_FOR_RECEIPT("waitingForReceipt"),
        USED("used"),
        UNKNOWN("");

        companion object {
            /**
             * Only an exact, case-sensitive match on a constant's value selects that constant. Any
             * other string falls through to UNKNOWN instead of throwing.
             */
            fun from(str: String): MyOfferCategory {
                return when (str) {
                    CURRENT.value -> CURRENT
                    WAITING_FOR_RECEIPT.value -> WAITING_FOR_RECEIPT
                    USED.value -> USED
                    else -> UNKNOWN
                }
            }
        }
    }


}
