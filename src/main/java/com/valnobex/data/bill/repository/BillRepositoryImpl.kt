/*
 * Implements the bill repository over BillRestApi. Adding a bill returns an Either, so known
 * failures reach the caller as values. Listing converts each response body to a BillEntity, and
 * removing passes the id through. Only addBill maps HTTP errors; getBills and removeBill let every
 * exception propagate.
 */
package com.valnobex.data.bill.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.data.bill.AddBillErrorFactory
import com.valnobex.data.bill.api.BillRestApi
import com.valnobex.data.bill.requestbody.OldAddBillRequestBody
import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.domain.bill.model.BillModel
import com.valnobex.domain.bill.repository.BillRepository
import retrofit2.HttpException

class BillRepositoryImpl(
    private val billRestApi: BillRestApi,
    private val addBillErrorFactory: AddBillErrorFactory
) : BillRepository {

    /**
     * A duplicate or rejected fields become a Left; any other HTTP error is rethrown.
     */
    override suspend fun addBill(
        name: String,
        utilityAccountNumber: String,
        iban: String?,
        sortCode: String?,
        bankAccount: String?
    ): Either<BillModel.ErrorType, Unit> {
        // The arguments are named and in a different order from the parameters, so each value
        // lands in its own field. The three nullable account fields are passed as given.
        val body = OldAddBillRequestBody(
            name = name,
            utilityAccountNumber = utilityAccountNumber,
            sortCode = sortCode,
            bankAccount = bankAccount,
            iban = iban
        )
        return try {
            // The returned bill body is discarded; success carries only Unit.
            billRestApi.addBill(body)
            Unit.right()
        } catch (e: HttpException) {
            // For example, a 409 gives Left(DuplicatedBill), while a 500 gets null from the
            // factory and the HttpException is rethrown.
            addBillErrorFactory.create(e)?.left() ?: throw e
        }
    }

    /**
     * An empty list from the server gives an empty list.
     */
    override suspend fun getBills(): List<BillEntity> =
        billRestApi.getBills().map { it.convert() }

    override suspend fun removeBill(billId: String) {
        billRestApi.removeBill(billId)
    }
}
