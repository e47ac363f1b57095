/*
 * Holds the Gson-mapped reply to a new-email confirmation and converts it to the domain entity
 * with the same two fields.
 */
package com.valnobex.data.auth.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.auth.entity.ConfirmNewEmailEntity

data class ConfirmNewEmailResponseBody(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("username")
    val username: String
) {
    fun convert() =
        ConfirmNewEmailEntity(
            customerId, username
        )
}
