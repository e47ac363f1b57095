/*
 * Gson-deserialized receipt purchase status that converts into PurchaseForReceiptEntity through
 * the Convertible contract.
 */
package com.valnobex.data.purchase.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.data.base.shared.Convertible
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseForReceiptEntity

data class PurchaseForReceiptResponseBody(
    @SerializedName("status") val status: String
): Convertible<PurchaseForReceiptEntity> {
    /**
     * Parsing of the raw status string is left entirely to PurchaseEntity.Status.fromString.
     */
    override fun convert(): PurchaseForReceiptEntity {
        return PurchaseForReceiptEntity(
            status = PurchaseEntity.Status.fromString(status)
        )
    }
}
