/*
 * Bundles the bill to pay with its available funds as a Serializable value.
 */
package com.valnobex.payment.make

import com.valnobex.domain.bill.entity.BillEntity
import java.io.Serializable
import java.math.BigDecimal

data class BillPaymentInput(
    val bill: BillEntity,
    val availableMoney : BigDecimal
) : Serializable
