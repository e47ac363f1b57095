/*
 * One-shot outcome of an add-bill request: success, or failure with error type.
 */
package com.valnobex.bill.add

import com.valnobex.domain.bill.model.BillModel

sealed interface AddBillResultEvent {

    object Success : AddBillResultEvent

    data class Failure(val errorType: BillModel.ErrorType) : AddBillResultEvent
}
