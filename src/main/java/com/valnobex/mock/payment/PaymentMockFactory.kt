package com.valnobex.mock.payment

import com.valnobex.domain.payment.entity.PaymentEntity

import java.math.BigDecimal

object PaymentMockFactory {
    /**
     * Every argument has a default, so tests pass only the fields they check. updatedAt always
     * equals created; there is no parameter to set it separately.
     */
    fun createPayment(
        id: Long = 1L,
        name: String = "name$id",
        bankAccount: String = "bankAccount$id",
        sortCode: String = "sortCode$id",
        utilityAccountNumber: String = "ref$id",
        status: PaymentEntity.Status = PaymentEntity.Status.PROCESSED,
        amount: BigDecimal = BigDecimal(10),
        created: String = "2019-12-11T12:25:25.812Z",
        paymentProcessedDate: String = "2019-12-11T12:25:25.812Z"
    ) = PaymentEntity(
        id = id,
        name = name,
        bankAccount = bankAccount,
        sortCode = sortCode,
        utilityAccountNumber = utilityAccountNumber,
        status = status,
        amount = amount,
        created = created,
        updatedAt = created,
        paymentProcessedDate = paymentProcessedDate
    )
}
