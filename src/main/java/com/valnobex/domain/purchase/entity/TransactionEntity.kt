/*
 * A transaction with a text status, optional grace date and gross value.
 */
package com.valnobex.domain.purchase.entity

import java.io.Serializable
import java.math.BigDecimal

data class TransactionEntity(
    val id: Int,
    val status: String,
    val graceDate: String?,
    val grossValue: BigDecimal,
) : Serializable
