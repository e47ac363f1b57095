/*
 * Gson-parsed upload slot for one photo, giving its name, the URL to upload to and the expected
 * content type; convert copies all three unchanged into the domain upload entity.
 */
package com.valnobex.data.receipt.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.receipt.entity.ReceiptPhotoUploadEntity

data class ReceiptPhotoUploadResponseBody(
    @SerializedName("name")
    val name: String,

    @SerializedName("uploadUrl")
    val uploadUrl: String,

    @SerializedName("contentType")
    val contentType: String,
) {

    fun convert(): ReceiptPhotoUploadEntity {
        return ReceiptPhotoUploadEntity(
            name = name,
            uploadUrl = uploadUrl,
            contentType = contentType,
        )
    }
}
