/*
 * Contract for storing, listing and removing bills; addBill takes IBAN, sort code and bank account
 * as nullable and returns ErrorType on failure.
 */
package com.valnobex.domain.bill.repository

import arrow.core.Either
import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.domain.bill.model.BillModel

interface BillRepository {
    suspend fun addBill(
        name: String,
        utilityAccountNumber: String,
        iban: String?,
        sortCode: String?,
        bankAccount: String?
    ): Either<BillModel.ErrorType, Unit>

    suspend fun getBills(): List<BillEntity>

    suspend fun removeBill(billId: String)
}
