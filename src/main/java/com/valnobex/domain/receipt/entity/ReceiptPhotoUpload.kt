/*
 * Pairs a local photo file with the URL it should be uploaded to.
 */
package com.valnobex.domain.receipt.entity

import java.io.File

class ReceiptPhotoUpload(
    val file: File,
    val uploadUrl: String
) {
    companion object {
        /**
         * Returns null when file is null. From the entity, only uploadUrl is copied.
         */
        fun create(
            file: File?,
            receiptPhotoUpload: ReceiptPhotoUploadEntity
        ) =
            if (file != null) ReceiptPhotoUpload(
                file,
                receiptPhotoUpload.uploadUrl
            )
            else null
    }
}
