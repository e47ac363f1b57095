/*
 * Gson-parsed receipt holding its id, created value and status as raw strings, its photos and an
 * optional rejection reason. convert maps the photos one by one in list order and passes
 * rejectionReason through unchanged, so a null reason stays null in the domain entity.
 */
package com.valnobex.data.receipt.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.receipt.entity.ReceiptEntity

class ReceiptResponseBody(
    @SerializedName("id")
    val id: String,

    @SerializedName("created")
    val created: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("photos")
    val photos: List<ReceiptPhotoResponseBody>,

    @SerializedName("rejectionReason")
    val rejectionReason: String?,
) {

    fun convert(): ReceiptEntity {
        return ReceiptEntity(
            id = id,
            created = created,
            status = status,
            photos = photos.map { it.convert() },
            rejectionReason = rejectionReason,
        )
    }
}
