/*
 * Serializable wrapper carrying a single purchase status value.
 */
package com.valnobex.domain.purchase.entity

import java.io.Serializable

data class PurchaseForReceiptEntity(val status: PurchaseEntity.Status): Serializable {
}
