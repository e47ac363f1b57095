/*
 * Gson-deserialized order confirmation that converts into the domain OrderConfirmationEntity
 * through the Convertible contract. Id, merchant name and date pass through unchanged, while the
 * raw status string is mapped to the entity's Status enum by a private helper called from convert.
 */
package com.valnobex.data.purchase.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.data.base.shared.Convertible
import com.valnobex.domain.purchase.entity.OrderConfirmationEntity

data class OrderConfiramtionResponseBody(
    @SerializedName("id") val id: Long,
    @SerializedName("merchantName") val merchantName: String,
    @SerializedName("date") val date: String,
    @SerializedName("status") val status: String,
): Convertible<OrderConfirmationEntity> {

    override fun convert(): OrderConfirmationEntity {
        return OrderConfirmationEntity(
            id = id,
            merchantName = merchantName,
            date = date,
            status = convertStatus()
        )
    }

    /**
     * Matching is exact and case-sensitive, so "processed_accepted" or an empty string falls to
     * the else branch; because unknown values also become INIT, callers cannot tell a real "INIT"
     * from an unrecognised status.
     */
    private fun convertStatus(): OrderConfirmationEntity.Status {
        return when (status) {
            "PROCESSED_ACCEPTED" -> OrderConfirmationEntity.Status.PROCESSED_ACCEPTED
            "INIT" -> OrderConfirmationEntity.Status.INIT
            "SAVED" -> OrderConfirmationEntity.Status.SAVED
            "ASSIGNED" -> OrderConfirmationEntity.Status.ASSIGNED
            "PROCESSED_REJECTED" -> OrderConfirmationEntity.Status.PROCESSED_REJECTED
            else -> OrderConfirmationEntity.Status.INIT
        }
    }
}
