/*
 * An order confirmation that acts as a PurchaseAction, taking its day from the first ten
 * characters of date.
 */
package com.valnobex.domain.purchase.entity

data class OrderConfirmationEntity(
    val id: Long,
    val merchantName: String,
    val date: String,
    val status: Status
) : PurchaseAction {
    enum class Status {
        INIT, ASSIGNED, SAVED, PROCESSED_ACCEPTED, PROCESSED_REJECTED
    }

    /**
     * Throws if date is shorter than ten characters.
     */
    override val actionDay: String
        get() = date.substring(startIndex = 0, endIndex = 10)
}
