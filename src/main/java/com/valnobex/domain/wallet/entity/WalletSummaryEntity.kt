/*
 * Combines overall wallet amounts with basic and premium breakdowns and a payment-history flag.
 */
package com.valnobex.domain.wallet.entity

import java.math.BigDecimal

data class WalletSummaryEntity(
    val availableAmount: BigDecimal,
    val awaitingAmount: BigDecimal,
    val spentAmount: BigDecimal,
    val basic: WalletBasicUnitsSummaryEntity,
    val premium: WalletPremiumUnitsSummaryEntity,
    val hasPaymentHistory: Boolean,
) {
    /**
     * Leaves out spentAmount, as the unit summaries do.
     */
    val total: BigDecimal
        get() = availableAmount + awaitingAmount
}
