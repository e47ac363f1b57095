/*
 * Turns a Gson-parsed transaction into the domain TransactionEntity.
 */
package com.valnobex.data.purchase.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.purchase.entity.TransactionEntity
import java.math.BigDecimal

data class TransactionResponseBody(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String,
    @SerializedName("graceDate") val graceDate: String?,
    @SerializedName("grossValue") val grossValue: BigDecimal?
) {

    fun convert(): TransactionEntity {
        return TransactionEntity(
            id = this.id,
            status = this.status,
            graceDate = this.graceDate,
            grossValue = this.grossValue ?: BigDecimal.ZERO
        )
    }
}
