/*
 * A shared contract for records that expose a day string through actionDay.
 */
package com.valnobex.domain.purchase.entity

interface PurchaseAction {
    val actionDay: String
}
