/*
 * Holds basic-unit wallet amounts, with an all-zero EMPTY instance for when no data is available.
 */
package com.valnobex.domain.wallet.entity

import java.math.BigDecimal

data class WalletBasicUnitsSummaryEntity(
    val availableAmount: BigDecimal,
    val awaitingAmount: BigDecimal,
    val spentAmount: BigDecimal,
) {
    companion object {
        val EMPTY = WalletBasicUnitsSummaryEntity(
            availableAmount = BigDecimal.ZERO,
            awaitingAmount = BigDecimal.ZERO,
            spentAmount = BigDecimal.ZERO,
        )
    }

    /**
     * Leaves out spentAmount: available 10 and awaiting 5 with spent 3 give 15.
     */
    val total: BigDecimal
        get() = availableAmount + awaitingAmount
}
