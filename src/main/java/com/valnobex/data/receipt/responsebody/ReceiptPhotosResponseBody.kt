/*
 * Gson-parsed reply to adding a receipt, holding the new receipt id and one upload slot per photo;
 * convert maps each slot in order into photoUploads.
 */
package com.valnobex.data.receipt.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.receipt.entity.ReceiptPhotosEntity

data class ReceiptPhotosResponseBody(
    @SerializedName("id")
    val id: String,

    @SerializedName("photos")
    val photos: List<ReceiptPhotoUploadResponseBody>,
) {

    fun convert(): ReceiptPhotosEntity {
        return ReceiptPhotosEntity(
            id = id,
            photoUploads = photos.map { it.convert() },
        )
    }
}
