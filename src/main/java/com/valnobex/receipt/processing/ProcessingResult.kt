/*
 * Turns a purchase's status into a processing outcome: PENDING and AVAILABLE give the single
 * shared Success object, and any other status gives an Error that names the reason.
 */
package com.valnobex.receipt.processing

import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseForReceiptEntity
import com.valnobex.receipt.processing.error.ProcessingErrorType

sealed class ProcessingResult {

    class Error(val processingErrorType: ProcessingErrorType) : ProcessingResult()

    object Success : ProcessingResult()

    companion object {
        fun fromPurchase(purchase: PurchaseForReceiptEntity): ProcessingResult {
            // Only these two statuses pass, and every other status takes the error branch below.
            return if (purchase.status == PurchaseEntity.Status.PENDING ||
                purchase.status == PurchaseEntity.Status.AVAILABLE
            ) {
                Success
            } else {
                // OUTDATED and FUTURE_DATE map to their own error types, and any other status
                // becomes UNKNOWN.
                Error(
                    processingErrorType = when (purchase.status) {
                        PurchaseEntity.Status.OUTDATED -> ProcessingErrorType.OUTDATED
                        PurchaseEntity.Status.FUTURE_DATE -> ProcessingErrorType.FUTURE_DATE
                        else -> ProcessingErrorType.UNKNOWN
                    }
                )
            }
        }
    }
}
