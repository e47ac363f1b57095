/*
 * A receipt photo given by its name and URL.
 */
package com.valnobex.domain.receipt.entity

data class ReceiptPhotoEntity(
    val name: String,
    val url: String
)
