/*
 * Gson-parsed photo of a stored receipt with its name and URL; convert copies both into the domain
 * photo entity unchanged.
 */
package com.valnobex.data.receipt.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.receipt.entity.ReceiptPhotoEntity

data class ReceiptPhotoResponseBody(
    @SerializedName("name")
    val name: String,

    @SerializedName("url")
    val url: String,
) {

    fun convert(): ReceiptPhotoEntity {
        return ReceiptPhotoEntity(
            name = name,
            url = url,
        )
    }
}
