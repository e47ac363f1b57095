/*
 * Holds the basic-unit amounts of the wallet summary as Gson reads them from JSON, and maps them
 * to the matching domain entity.
 */
package com.valnobex.data.wallet.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.wallet.entity.WalletBasicUnitsSummaryEntity

import java.math.BigDecimal

data class WalletBasicUnitsSummaryResponseBody(

    @SerializedName("availableAmount")
    val availableAmount: BigDecimal,

    @SerializedName("awaitingAmount")
    val awaitingAmount: BigDecimal,

    @SerializedName("spentAmount")
    val spentAmount: BigDecimal

) {

    /**
     * Passes the same BigDecimal objects through without rounding or rescaling, so an amount such
     * as 10.50 keeps its two decimal places.
     */
    fun convert(): WalletBasicUnitsSummaryEntity {
        return WalletBasicUnitsSummaryEntity(
            availableAmount = availableAmount,
            awaitingAmount = awaitingAmount,
            spentAmount = spentAmount
        )
    }

}
