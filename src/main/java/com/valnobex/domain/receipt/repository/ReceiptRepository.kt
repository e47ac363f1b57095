/*
 * Declares the suspend receipt operations used by ReceiptModel, with storage and transport left to
 * each implementation.
 */
package com.valnobex.domain.receipt.repository

import com.valnobex.domain.receipt.entity.ReceiptEntity
import com.valnobex.domain.receipt.entity.ReceiptPhotosEntity
import java.io.File

interface ReceiptRepository {
    suspend fun addReceipt(photosNames: List<String>): ReceiptPhotosEntity
    /**
     * ReceiptModel calls this repeatedly while it waits, reading the status of each result.
     */
    suspend fun getReceipt(receiptId: String): ReceiptEntity
    suspend fun getReceiptDetails(receiptId: String): ReceiptEntity
    suspend fun uploadImage(url: String, file: File, fileName: String)
    suspend fun confirmReceipt(receiptId: String)
}
