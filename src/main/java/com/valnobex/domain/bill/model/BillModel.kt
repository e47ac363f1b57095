/*
 * Sends bills to a repository with either local bank details or an IBAN, and reports add failures
 * as an ErrorType inside an Either.
 */
package com.valnobex.domain.bill.model

import arrow.core.Either
import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.domain.bill.repository.BillRepository

class BillModel(
    private val billRepository: BillRepository
) {

    /**
     * IBAN is passed as null, so sort code and bank account carry the payment details.
     */
    suspend fun addLocalDetailsBill(
        name: String,
        utilityAccountNumber: String,
        sortCode: String,
        bankAccount: String
    ): Either<ErrorType, Unit> = billRepository.addBill(name, utilityAccountNumber, null, sortCode, bankAccount)

    /**
     * Sort code and bank account go as null, leaving only the IBAN.
     */
    suspend fun addIBANBill(
        name: String,
        utilityAccountNumber: String,
        iban: String
    ): Either<ErrorType, Unit> = billRepository.addBill(name, utilityAccountNumber, iban, null, null)

    suspend fun getBills(): List<BillEntity> = billRepository.getBills()

    suspend fun removeBill(billId: String) = billRepository.removeBill(billId)

    sealed class ErrorType {
        object DuplicatedBill : ErrorType()
        data class ApiValidation(val invalidFields: List<String>) : ErrorType() {
            /**
             * Matches only the exact, case-sensitive field name "iban".
             */
            fun hasIbanError(): Boolean = invalidFields.contains("iban")

            companion object
        }
    }
}
