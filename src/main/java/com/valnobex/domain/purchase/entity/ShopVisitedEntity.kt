/*
 * A shop visit whose day key is cut from its date string.
 */
package com.valnobex.domain.purchase.entity

data class ShopVisitedEntity(
    val id: Long,
    val merchantName: String,
    val ecommerceName: String,
    val date: String,
) : PurchaseAction {

    /**
     * date must have at least ten characters, or substring throws.
     */
    override val actionDay: String
        get() = date.substring(startIndex = 0, endIndex = 10)
}
