/*
 * Request body with one field, serialized by Gson under "name".
 */
package com.valnobex.data.receipt.requestbody

import com.google.gson.annotations.SerializedName

data class ReceiptPhotoRequestBody(
    @SerializedName("name")
    val name: String,
)
