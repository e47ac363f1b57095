/*
 * Registers a receipt for the photos saved in the state handle, uploads the photos, confirms the
 * receipt, waits for it to be processed and then waits for the purchase. The outcome reaches the
 * screen as a ProcessingResult through processingResult. An empty photo list, a non-processed
 * receipt and both timeouts all become ProcessingResult.Error on that same channel. Exceptions in
 * the launched coroutines go to the network error handler and surface as networkEvent instead. The
 * init block starts the chain as soon as the view model is built.
 */
package com.valnobex.receipt.processing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.errorhandling.CoroutinesNetworkErrorHandler
import com.valnobex.base.errorhandling.NetworkEvent
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.base.extensions.sendIn
import com.valnobex.domain.purchase.model.PurchaseModel
import com.valnobex.domain.receipt.entity.ReceiptEntity
import com.valnobex.domain.receipt.entity.ReceiptPhotoUpload
import com.valnobex.domain.receipt.entity.ReceiptPhotoUploadEntity
import com.valnobex.domain.receipt.model.ReceiptModel
import com.valnobex.receipt.processing.error.ProcessingErrorType

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class ReceiptProcessingFragmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val receiptModel: ReceiptModel,
    private val purchaseModel: PurchaseModel,
    private val eventLogger: EventLogger,
) : ViewModel() {

    /**
     * If the key is absent, an empty bundle is used, which makes uploadReceipt send an UNKNOWN
     * error.
     */
    private val images: StateFlow<ReceiptProcessingBundle> = savedStateHandle.getStateFlow(
        "receiptProcessingBundle",
        ReceiptProcessingBundle(emptyList()),
    )

    private val networkErrorHandler = CoroutinesNetworkErrorHandler(viewModelScope)
    val networkEvent: Flow<NetworkEvent> = networkErrorHandler.eventFlow

    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        networkCoroutineExceptionHandler(
            networkErrorHandler,
        )

    /**
     * With default capacity, send suspends until a collector receives, and receiveAsFlow hands
     * each result to only one collector.
     */
    private val processingResultChannel: Channel<ProcessingResult> = Channel()
    val processingResult: Flow<ProcessingResult> = processingResultChannel.receiveAsFlow()

    private fun uploadReceipt() {
        val photosFiles = images.value.photosFiles
        if (photosFiles.isEmpty()) {
            sendErrorEvent(ProcessingErrorType.UNKNOWN)
            return
        }

        // Each step needs the one before it: upload slots come from addReceipt, and confirmation
        // waits for all uploads.
        viewModelScope.launch(coroutineExceptionHandler) {
            val entity = receiptModel.addReceipt(photosFiles.map { it.name })
            val uploadJob = uploadPhotos(photosFiles, entity.photoUploads)
            uploadJob.join()
            // A failed upload job also reports isCancelled, so any upload exception stops here
            // before the receipt is confirmed.
            if (uploadJob.isCancelled) return@launch

            receiptModel.confirmReceipt(entity.id)

            val waitingResult = receiptModel.waitForFinishReceiptProcessing(entity.id)
            when (waitingResult) {
                is Either.Right -> handleReceiptProcessed(waitingResult.value)
                is Either.Left -> sendErrorEvent(ProcessingErrorType.TIMEOUT)
            }
        }
    }

    private fun uploadPhotos(
        photoFiles: List<File>,
        photoUploads: List<ReceiptPhotoUploadEntity>,
    ): Job {
        // Pair each upload slot with the local file of the same name
        val completeUploads = photoUploads.mapNotNull { entity ->
            val file = photoFiles.find { entity.name == it.name }
            ReceiptPhotoUpload.create(file, entity)
        }
        return viewModelScope.launch(coroutineExceptionHandler) {
            // Uploads run one after another, so the first exception leaves the later files unsent.
            completeUploads.forEach { receiptModel.uploadImage(it) }
        }
    }

    private fun handleReceiptProcessed(receipt: ReceiptEntity) {
        // Any status other than exactly "PROCESSED" is treated as a rejection.
        if (receipt.status != "PROCESSED") {
            handleReceiptProcessedError(receipt)
            return
        }

        eventLogger.logEvent(InAppEvent.RECEIPT_ACCEPTED)
        viewModelScope.launch(coroutineExceptionHandler) {
            val waitingResult = purchaseModel.waitingForPurchaseProcessedSuspend(receipt.id)
            val result = when (waitingResult) {
                is Either.Right -> ProcessingResult.fromPurchase(waitingResult.value)
                is Either.Left -> ProcessingResult.Error(ProcessingErrorType.TIMEOUT)
            }
            processingResultChannel.send(result)
        }
    }

    private fun handleReceiptProcessedError(receipt: ReceiptEntity) {
        eventLogger.logEvent(InAppEvent.RECEIPT_REJECTED)
        sendErrorEvent(ProcessingErrorType.fromReceipt(receipt))
    }

    private fun sendErrorEvent(processingErrorType: ProcessingErrorType) {
        // Does not suspend, so it can be called from the non-suspending guard in uploadReceipt.
        processingResultChannel.sendIn(viewModelScope, ProcessingResult.Error(processingErrorType))
    }

    /**
     * This runs after the property initializers above, so the channel and the handlers already
     * exist when the upload starts.
     */
    init {
        uploadReceipt()
    }
}
