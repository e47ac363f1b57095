/*
 * Implements the receipt repository on top of ReceiptRestApi, building request bodies from domain
 * inputs and mapping API replies to domain entities through their convert methods. It holds no
 * state beyond the injected API, and each method is one suspending call.
 */
package com.valnobex.data.receipt.repository

import com.valnobex.data.receipt.api.ReceiptRestApi
import com.valnobex.data.receipt.requestbody.ReceiptPhotoRequestBody
import com.valnobex.data.receipt.requestbody.ReceiptPhotosRequestBody
import com.valnobex.domain.receipt.entity.ReceiptEntity
import com.valnobex.domain.receipt.entity.ReceiptPhotosEntity
import com.valnobex.domain.receipt.repository.ReceiptRepository
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class ReceiptRepositoryImpl(
    private val receiptRestApi: ReceiptRestApi
) : ReceiptRepository {

    override suspend fun getReceiptDetails(receiptId: String): ReceiptEntity {
        return receiptRestApi.getReceiptDetails(receiptId).convert()
    }

    override suspend fun addReceipt(photosNames: List<String>): ReceiptPhotosEntity {
        // Each name becomes its own photo entry, so order and duplicates carry over unchanged, and
        // an empty list sends an empty photos array.
        val photos = photosNames.map { ReceiptPhotoRequestBody(it) }
        val requestBody = ReceiptPhotosRequestBody(photos = photos)
        return receiptRestApi.addReceipt(requestBody).convert()
    }

    override suspend fun uploadImage(url: String, file: File, fileName: String) {
        // The type is fixed as JPEG whatever the file holds, and the file's bytes are sent as the
        // body to the given url.
        val contentType = "image/jpeg".toMediaTypeOrNull()
        val requestFile = file.asRequestBody(contentType)
        receiptRestApi.uploadReceiptImage(url, requestFile)
    }

    override suspend fun confirmReceipt(receiptId: String) {
        receiptRestApi.confirmReceipt(receiptId)
    }

    override suspend fun getReceipt(receiptId: String): ReceiptEntity {
        return receiptRestApi.getReceipt(receiptId).convert()
    }
}
