/*
 * Builds bill domain entities for tests, each field filled with a fixed default that callers
 * override by named argument; the two builders share no state and may be called in any order.
 */
package com.valnobex.mock.bill

import com.valnobex.domain.bill.entity.AddBillEntity
import com.valnobex.domain.bill.entity.BillEntity
import java.math.BigDecimal

object BillMockFactory {
    /**
     * Arguments reach the constructor in the order name, reference number, sort code, bank
     * account.
     */
    fun createAddBill(
        nameOfService: String = "Test Service",
        sortCode: String = "234354",
        referenceNumber: String = "3sg34234f",
        bankAccount: String = "12345678"
    ) = AddBillEntity(nameOfService, referenceNumber, sortCode, bankAccount)

    /**
     * Amount defaults to 23 with a scale of zero.
     */
    fun createBill(
        id: Long = 123L,
        name: String = "billName",
        utilityAccountNumber: String = "1234ref",
        iban: String = "iban3455",
        sortCode: String = "sortCode123",
        bankAccount: String = "bankAccount1234",
        status: BillEntity.Status = BillEntity.Status.IN_REVIEW,
        created: String = "2020-02-17T10:18:12.860Z",
        amount: BigDecimal = BigDecimal(23)

    ) = BillEntity(
        id,
        name,
        utilityAccountNumber,
        iban,
        sortCode,
        bankAccount,
        status,
        created,
        amount
    )
}
