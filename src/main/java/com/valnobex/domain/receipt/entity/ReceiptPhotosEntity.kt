/*
 * Pairs an id with the upload slots provided for its photos.
 */
package com.valnobex.domain.receipt.entity

data class ReceiptPhotosEntity(
    val id: String,
    val photoUploads: List<ReceiptPhotoUploadEntity>
)
