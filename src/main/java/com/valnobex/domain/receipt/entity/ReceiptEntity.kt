/*
 * Holds one receipt with its status and rejection reason kept as raw strings. Callers compare
 * these strings with the companion's constants.
 */
package com.valnobex.domain.receipt.entity

data class ReceiptEntity(
    val id: String,
    val created: String,
    val status: String,
    val photos: List<ReceiptPhotoEntity>,
    val rejectionReason: String?
) {

    /**
     * The string values are fixed. Duplicates have two distinct statuses, DUPLICATED and
     * DUPLICATE_MB, so checks for duplicates must test both.
     */
    companion object {
        const val NEW_STATUS = "NEW"
        const val INIT_STATUS = "INIT"
        const val PROCESSED_STATUS = "PROCESSED"
        const val REJECTED_STATUS = "REJECTED"
        const val DUPLICATED_STATUS = "DUPLICATED"
        const val DUPLICATE_BY_MICRO_BLINK = "DUPLICATE_MB"
        const val DELETED_STATUS = "DELETED"
        const val UNKNOWN_REJECTION_REASON = "UNKNOWN"
        const val PURCHASE_DATE_NOT_RECOGNIZED_REJECTION_REASON = "PURCHASE_DATE_NOT_RECOGNIZED"
        const val TOTAL_NOT_RECOGNIZED_REJECTION_REASON = "TOTAL_NOT_RECOGNIZED"
        const val RECEIPT_NOT_RECOGNIZED_REJECTION_REASON = "RECEIPT_NOT_RECOGNIZED"
        const val NO_PRODUCTS = "NO_PRODUCTS"

    }
}
