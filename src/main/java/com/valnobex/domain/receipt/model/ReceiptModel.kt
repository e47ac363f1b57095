/*
 * Wraps a ReceiptRepository to handle receipts: registering photo names, uploading an image,
 * confirming, fetching details and waiting until processing ends. Most methods forward their
 * arguments straight to the repository. Only waitForFinishReceiptProcessing adds logic, repeatedly
 * fetching the receipt until its status changes.
 */
package com.valnobex.domain.receipt.model

import arrow.core.Either
import com.valnobex.domain.base.TimedOut
import com.valnobex.domain.receipt.entity.ReceiptEntity
import com.valnobex.domain.receipt.entity.ReceiptPhotoUpload
import com.valnobex.domain.receipt.entity.ReceiptPhotosEntity
import com.valnobex.domain.receipt.repository.ReceiptRepository
import com.valnobex.domain.util.RepeatUntilParameters
import com.valnobex.domain.util.repeatUntil
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ReceiptModel constructor(
    private val receiptRepository: ReceiptRepository,
) {

    suspend fun getReceiptDetails(receiptId: String): ReceiptEntity {
        return receiptRepository.getReceiptDetails(receiptId)
    }

    suspend fun addReceipt(photosNames: List<String>): ReceiptPhotosEntity {
        return receiptRepository.addReceipt(photosNames)
    }

    /**
     * The file name sent to the repository is taken from the file itself, so callers cannot set it
     * separately.
     */
    suspend fun uploadImage(receiptPhotoUpload: ReceiptPhotoUpload) {
        receiptRepository.uploadImage(
            url = receiptPhotoUpload.uploadUrl,
            fileName = receiptPhotoUpload.file.name,
            file = receiptPhotoUpload.file,
        )
    }

    suspend fun confirmReceipt(receiptId: String) {
        receiptRepository.confirmReceipt(receiptId)
    }

    /**
     * Polls getReceipt every 500 ms for up to 60 seconds; a TimedOut is the Left type. Polling
     * stops as soon as the status is neither INIT nor NEW, so any other status, including an error
     * one, ends the wait.
     */
    suspend fun waitForFinishReceiptProcessing(receiptId: String): Either<TimedOut, ReceiptEntity> {
        return repeatUntil(
            repeatUntilParameters = RepeatUntilParameters(
                takeUntil = { it.status != "INIT" && it.status != "NEW" },
                timeout = 60L.toDuration(DurationUnit.SECONDS),
                repeatDelay = 500L.toDuration(DurationUnit.MILLISECONDS)
            ),
            produce = { receiptRepository.getReceipt(receiptId) }
        )
    }

    companion object {
        /**
         * Timeout in seconds for getting the receipt successfully processed.
         */
        const val WAIT_FOR_RECEIPT_PROCESSED_TIMEOUT_IN_SECONDS: Long = 60
    }
}
