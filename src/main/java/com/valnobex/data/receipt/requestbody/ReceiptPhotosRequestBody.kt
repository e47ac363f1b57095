/*
 * Gson body that lists the photo entries under "photos", one for each name passed to addReceipt.
 */
package com.valnobex.data.receipt.requestbody

import com.google.gson.annotations.SerializedName

data class ReceiptPhotosRequestBody(
    @SerializedName("photos")
    val photos: List<ReceiptPhotoRequestBody>,
)
