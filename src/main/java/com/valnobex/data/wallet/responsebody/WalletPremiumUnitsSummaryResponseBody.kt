/*
 * Carries the premium-unit amounts of the wallet summary as Gson reads them from JSON. It has the
 * same three fields as the basic-unit body but maps to a separate domain entity.
 */
package com.valnobex.data.wallet.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.wallet.entity.WalletPremiumUnitsSummaryEntity

import java.math.BigDecimal

data class WalletPremiumUnitsSummaryResponseBody(

    @SerializedName("availableAmount")
    val availableAmount: BigDecimal,

    @SerializedName("awaitingAmount")
    val awaitingAmount: BigDecimal,

    @SerializedName("spentAmount")
    val spentAmount: BigDecimal

) {

    /**
     * Copies the three amounts field for field, with no arithmetic, so available, awaiting and
     * spent keep their values and scale.
     */
    fun convert(): WalletPremiumUnitsSummaryEntity {
        return WalletPremiumUnitsSummaryEntity(
            availableAmount = availableAmount,
            awaitingAmount = awaitingAmount,
            spentAmount = spentAmount
        )
    }

}
