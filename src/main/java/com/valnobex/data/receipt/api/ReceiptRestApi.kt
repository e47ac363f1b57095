/*
 * Exposes receipt calls as plain suspend methods that pass their arguments unchanged to
 * ReceiptApi; nothing is caught, so network and parsing failures reach the caller.
 */
package com.valnobex.data.receipt.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.receipt.requestbody.ReceiptPhotosRequestBody
import com.valnobex.data.receipt.responsebody.ReceiptPhotosResponseBody
import com.valnobex.data.receipt.responsebody.ReceiptResponseBody
import okhttp3.RequestBody

class ReceiptRestApi(
    private val networkRepository: NetworkRepository
) {

    /**
     * Built on first use, so networkRepository.retrofit is read only at the first receipt call,
     * and that proxy is reused afterwards.
     */
    private val receiptApi: ReceiptApi by lazy {
        networkRepository.retrofit.create(ReceiptApi::class.java)
    }

    suspend fun getReceiptDetails(receiptId: String): ReceiptResponseBody {
        return receiptApi.getReceiptDetails(receiptId)
    }

    suspend fun uploadReceiptImage(url: String, body: RequestBody) {
        // The named arguments skip contentType, which keeps its image/jpeg default.
        receiptApi.uploadReceiptImage(url=url, body=body)
    }

    suspend fun confirmReceipt(receiptId: String) {
        receiptApi.confirmReceipt(receiptId)
    }

    suspend fun addReceipt(receiptPhotosRequestBody: ReceiptPhotosRequestBody): ReceiptPhotosResponseBody {
        return receiptApi.addReceipt(receiptPhotosRequestBody)
    }

    suspend fun getReceipt(receiptId: String): ReceiptResponseBody {
        return receiptApi.getReceipt(receiptId)
    }
}
