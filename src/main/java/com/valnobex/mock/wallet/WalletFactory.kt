/*
 * Builds WalletSummaryEntity values whose amounts default to zero and whose payment history
 * defaults to false, so callers set only the fields a case needs.
 */
package com.valnobex.mock.wallet

import com.valnobex.domain.wallet.entity.WalletBasicUnitsSummaryEntity
import com.valnobex.domain.wallet.entity.WalletPremiumUnitsSummaryEntity
import com.valnobex.domain.wallet.entity.WalletSummaryEntity

import java.math.BigDecimal

/**
 * The spent parameter fills spentAmount, and basic and premium default to unit summaries built
 * from three zero BigDecimals each, so the default wallet is empty throughout.
 */
fun walletSummaryEntity(
    availableAmount: BigDecimal = BigDecimal.ZERO,
    awaitingAmount: BigDecimal = BigDecimal.ZERO,
    spent: BigDecimal = BigDecimal.ZERO,
    basic: WalletBasicUnitsSummaryEntity = WalletBasicUnitsSummaryEntity(
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO
    ),
    premium: WalletPremiumUnitsSummaryEntity = WalletPremiumUnitsSummaryEntity(
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO
    ),
    hasPaymentHistory: Boolean = false,
) = WalletSummaryEntity(
    availableAmount = availableAmount,
    awaitingAmount = awaitingAmount,
    spentAmount = spent,
    basic = basic,
    premium = premium,
    hasPaymentHistory = hasPaymentHistory,
)
