/*
 * Builds a TransactionSummaryEntity with a default for every argument, so tests override only the
 * amounts or currency they check.
 */
package com.valnobex.mock.purchase

import com.valnobex.domain.purchase.entity.TransactionEntity
import com.valnobex.domain.purchase.entity.TransactionSummaryEntity

import java.math.BigDecimal

/**
 * By default profit and all four amounts share 101.02 while grossValue is 150.16. transactions is
 * empty, so a summary has no line items unless a list is passed.
 */
object TransactionMockFactory {

    /**
     * profitLimitExceeded is always false, and amounts built from Double carry binary
     * rounding, e.g. 150.16 is not exact.
     */
    fun createTestTransaction(
        grossValue: BigDecimal = BigDecimal(150.16),
        profit: BigDecimal = BigDecimal(101.02),
        awaitingAmount: BigDecimal = BigDecimal(101.02),
        availableAmount: BigDecimal = BigDecimal(101.02),
        currentAmount: BigDecimal = BigDecimal(101.02),
        totalAmount: BigDecimal = BigDecimal(101.02),
        currency: String = "GBP",
        transactions: List<TransactionEntity> = emptyList()
    ) = TransactionSummaryEntity(
        grossValue = grossValue,
        profit = profit,
        awaitingAmount = awaitingAmount,
        availableAmount = availableAmount,
        profitLimitExceeded = false,
        currency = currency,
        currentAmount = currentAmount,
        totalAmount = totalAmount,
        transactions = transactions
    )
}
