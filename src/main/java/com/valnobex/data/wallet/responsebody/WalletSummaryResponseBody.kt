/*
 * Turns the Gson-parsed wallet summary JSON into the domain WalletSummaryEntity through convert,
 * which callers run after deserialization.
 */
package com.valnobex.data.wallet.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.wallet.entity.WalletBasicUnitsSummaryEntity
import com.valnobex.domain.wallet.entity.WalletPremiumUnitsSummaryEntity
import com.valnobex.domain.wallet.entity.WalletSummaryEntity
import java.math.BigDecimal

data class WalletSummaryResponseBody(
    @SerializedName("availableAmount")
    val availableAmount: BigDecimal,
    @SerializedName("awaitingAmount")
    val awaitingAmount: BigDecimal,
    @SerializedName("spentAmount")
    val spentAmount: BigDecimal,
    @SerializedName("paymentMade")
    val paymentMade: Boolean?,
    @SerializedName("basic")
    val basic: WalletBasicUnitsSummaryResponseBody?,
    @SerializedName("premium")
    val premium: WalletPremiumUnitsSummaryResponseBody?
) {
    /**
     * If the basic or premium blocks are missing, the entities' EMPTY values are used, and a
     * missing paymentMade becomes false, so none of these reach the entity as null; the three
     * amounts pass through unchanged.
     */
    fun convert(): WalletSummaryEntity {
        val premiumUnits = premium?.convert() ?: WalletPremiumUnitsSummaryEntity.EMPTY
        val basicUnits = basic?.convert() ?: WalletBasicUnitsSummaryEntity.EMPTY
        return WalletSummaryEntity(
            availableAmount,
            awaitingAmount,
            spentAmount,
            basicUnits,
            premiumUnits,
            paymentMade ?: false
        )
    }
}
