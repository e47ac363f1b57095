/*
 * Holds a paged offer-search response as Gson fills it from JSON and turns it into the domain
 * OffersSearchEntity. The outer convert maps every offer item through its own convert, which in
 * turn converts each category and subcategory, so the entity is built in one pass from the top.
 * The page count is copied as is.
 */
package com.valnobex.data.offers.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.domain.offers.entity.OffersSearchEntity
import java.math.BigDecimal

class OffersSearchResponseBody(
  @SerializedName("offers") val offers: List<OfferItemResponseBody>,
  @SerializedName("totalPages") val totalPages: Int
) {
  data class OfferItemResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brandResponseBody: BrandResponseBody,
    @SerializedName("merchant") val merchantResponseBody: MerchantResponseBody,
    @SerializedName("categories") val categories: List<CategoryResponseBody>?,
    @SerializedName("subcategories") val subcategories: List<SubcategoryResponseBody>?,
    @SerializedName("periodFrom") val periodFrom: String,
    @SerializedName("periodTo") val periodTo: String,
    @SerializedName("customerPercentageProfit") val customerPercentageProfit: BigDecimal,
    @SerializedName("customerPercentageProfitSum") val customerPercentageProfitSum: BigDecimal,
    @SerializedName("type") val type: String
  ) {
    /**
     * The entity's name and logo come from the brand, not from the offer's own name field. A
     * missing brand value falls back to an empty string, and absent category or subcategory lists
     * become empty lists. For example, categories of null give listOf().
     */
    fun convert(): OffersSearchEntity.OfferItem =
      OffersSearchEntity.OfferItem(
        id = id,
        name = brandResponseBody.name ?: "",
        logoUrl = brandResponseBody.logoUrl ?: "",
        customerPercentageProfit = customerPercentageProfit,
        customerPercentageProfitSum = customerPercentageProfitSum,
        type = OfferType.convert(type),
        categories = categories?.map { it.convert() } ?: listOf(),
        subcategories = subcategories?.map { it.convert() } ?: listOf(),
        periodFrom = periodFrom,
        periodTo = periodTo
      )
  }

  data class CategoryResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
  ) {
    fun convert(): OffersSearchEntity.Category =
      OffersSearchEntity.Category(
        id = id,
        name = name
      )
  }

  data class SubcategoryResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("categoryId") val categoryId: Long
  ) {
    /**
     * Keeps categoryId so the domain side can tie each subcategory back to its category.
     */
    fun convert(): OffersSearchEntity.Subcategory =
      OffersSearchEntity.Subcategory(
        id = id,
        name = name,
        categoryId = categoryId
      )
  }

  data class MerchantResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
  )

  /**
   * The offers keep the response's order, and the list sizes match one to one.
   */
  fun convert(): OffersSearchEntity =
    OffersSearchEntity(
      offers = offers.map { it.convert() },
      totalPages = totalPages
    )
}
