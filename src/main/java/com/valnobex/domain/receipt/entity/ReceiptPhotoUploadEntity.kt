/*
 * Describes one photo upload slot by its name, upload URL and content type.
 */
package com.valnobex.domain.receipt.entity

data class ReceiptPhotoUploadEntity(
    val name: String,
    val uploadUrl: String,
    val contentType: String,
)
