/*
 * Holds premium-unit wallet amounts, with an all-zero EMPTY instance for when no data is
 * available.
 */
package com.valnobex.domain.wallet.entity

import java.math.BigDecimal

data class WalletPremiumUnitsSummaryEntity(
    val availableAmount: BigDecimal,
    val awaitingAmount: BigDecimal,
    val spentAmount: BigDecimal,
) {
    companion object {
        val EMPTY = WalletPremiumUnitsSummaryEntity(
            availableAmount = BigDecimal.ZERO,
            awaitingAmount = BigDecimal.ZERO,
            spentAmount = BigDecimal.ZERO,
        )
    }

    /**
     * Leaves out spentAmount: available 2 and awaiting 4 with spent 7 give 6.
     */
    val total: BigDecimal
        get() = availableAmount + awaitingAmount
}
