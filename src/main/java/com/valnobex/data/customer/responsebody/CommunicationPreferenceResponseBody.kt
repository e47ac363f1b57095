/*
 * Holds the email and push flags that Gson parses; convert copies them one-to-one into a
 * CommunicationPreferenceEntity. CurrentCustomerResponseBody calls it when the field is present.
 */
package com.valnobex.data.customer.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.customer.entity.CommunicationPreferenceEntity

data class CommunicationPreferenceResponseBody(
    @SerializedName("email")
    val email: Boolean,
    @SerializedName("push")
    val push: Boolean,
) {

    fun convert(): CommunicationPreferenceEntity {
        return CommunicationPreferenceEntity(
            email = email,
            push = push
        )
    }

}
