/*
 * Holds a serializable summary of transaction amounts, a profit-limit flag and a currency,
 * alongside the list of transactions.
 */
package com.valnobex.domain.purchase.entity

import java.io.Serializable
import java.math.BigDecimal

data class TransactionSummaryEntity(
    val grossValue: BigDecimal,
    val profit: BigDecimal,
    val awaitingAmount: BigDecimal,
    val availableAmount: BigDecimal,
    val profitLimitExceeded: Boolean,
    val currency: String,
    val currentAmount: BigDecimal,
    val totalAmount: BigDecimal,
    val transactions: List<TransactionEntity>,
) : Serializable
