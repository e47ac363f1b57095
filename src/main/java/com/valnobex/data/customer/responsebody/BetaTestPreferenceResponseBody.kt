/*
 * Holds the "onlineOffer" string that Gson parses and turns it into a BetaTestPreferenceEntity.
 * convert hands the enum lookup to convertStatus.
 */
package com.valnobex.data.customer.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.customer.entity.BetaTestPreferenceEntity
import com.valnobex.domain.customer.entity.OnlineOffersAccessStatus

data class BetaTestPreferenceResponseBody(
    @SerializedName("onlineOffer")
    val onlineOffer: String,
) {

    fun convert(): BetaTestPreferenceEntity {
        return BetaTestPreferenceEntity(
            onlineOffer = convertStatus(),
        )
    }

    private fun convertStatus(): OnlineOffersAccessStatus {
        // Matching is exact and case-sensitive, so any value not listed, such as a lowercase
        // "accepted", becomes UNKNOWN instead of throwing.
        return when (onlineOffer) {
            "ACCEPTED" -> OnlineOffersAccessStatus.ACCEPTED
            "REQUESTED" -> OnlineOffersAccessStatus.REQUESTED
            "REQUEST_OUTDATED" -> OnlineOffersAccessStatus.REQUEST_OUTDATED
            "REJECTED" -> OnlineOffersAccessStatus.REJECTED
            "UNKNOWN" -> OnlineOffersAccessStatus.UNKNOWN
            else -> OnlineOffersAccessStatus.UNKNOWN
        }
    }

}
