/*
 * Holds one deletion reason as a key/value pair that Gson parses, with a companion helper that
 * turns a parsed list into domain entities.
 */
package com.valnobex.data.customer.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.customer.entity.DeletionReasonEntity

data class CustomerDeletionReasonResponseBody(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String,
) {
    companion object {
        fun convertMultiple(
            input: List<CustomerDeletionReasonResponseBody>,
        ): List<DeletionReasonEntity> {
            // Keeps the input order, and an empty list gives an empty list.
            return input.map {
                DeletionReasonEntity(it.key, it.value)
            }
        }
    }
}
