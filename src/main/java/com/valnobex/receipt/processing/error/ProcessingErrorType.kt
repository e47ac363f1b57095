/*
 * Maps a stored receipt's status and rejection reason onto a fixed set of error kinds. Each kind
 * is tied to a string resource that the error screen shows as its message.
 */
package com.valnobex.receipt.processing.error

import com.valnobex.R
import com.valnobex.domain.receipt.entity.ReceiptEntity

enum class ProcessingErrorType(
    val stringResource: Int
) {
    DATE_NOT_RECOGNIZED(R.string.receipt_processing_error_date_not_recognized),
    TOTAL_NOT_RECOGNIZED(R.string.receipt_processing_error_total_not_recognized),
    RECEIPT_NOT_RECOGNIZED(R.string.receipt_processing_error_receipt_not_recognized),
    TIMEOUT(R.string.receipt_processing_error_timeout),
    DUPLICATED_RECEIPT(R.string.receipt_processing_error_duplicated_receipt),
    OUTDATED(R.string.receipt_processing_error_outdated_purchase),
    FUTURE_DATE(R.string.receipt_processing_error_future_date_purchase),
    NO_PRODUCTS(R.string.no_products),
    UNKNOWN(R.string.receipt_processing_error_unknown),
    ;

    companion object {

        /**
         * Checks run top to bottom using exact, case-sensitive string matches. A status of
         * DUPLICATED wins over any rejection reason, and DUPLICATE_MB yields the same kind. Any
         * unmatched reason falls to UNKNOWN, so a receipt with status DUPLICATED and reason
         * NO_PRODUCTS gives DUPLICATED_RECEIPT.
         */
        fun fromReceipt(receipt: ReceiptEntity): ProcessingErrorType {
            return when {
                receipt.status == "DUPLICATED" -> DUPLICATED_RECEIPT
                receipt.rejectionReason == "PURCHASE_DATE_NOT_RECOGNIZED" -> DATE_NOT_RECOGNIZED
                receipt.rejectionReason == "TOTAL_NOT_RECOGNIZED" -> TOTAL_NOT_RECOGNIZED
                receipt.rejectionReason == "RECEIPT_NOT_RECOGNIZED" -> RECEIPT_NOT_RECOGNIZED
                receipt.rejectionReason == "DUPLICATE_MB" -> DUPLICATED_RECEIPT
                receipt.rejectionReason == "NO_PRODUCTS" -> NO_PRODUCTS

                else -> UNKNOWN
            }
        }

    }
}
