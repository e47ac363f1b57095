package com.valnobex.data.customer.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.customer.entity.BetaTestPreferenceEntity
import com.valnobex.domain.customer.entity.CommunicationPreferenceEntity
import com.valnobex.domain.customer.entity.CurrentCustomerEntity
import com.valnobex.domain.customer.entity.OnlineOffersAccessStatus

/**
 * Gson leaves a field null when the JSON omits it, so communicationPreference is nullable.
 */
data class CurrentCustomerResponseBody(
    @SerializedName("id")
    val id: Long,
    @SerializedName("communicationPreference")
    val communicationPreference: CommunicationPreferenceResponseBody?,
    @SerializedName("betaTestPreference")
    val betaTestPreference: BetaTestPreferenceResponseBody?,
    @SerializedName("valnobexCustomerEmail")
    val valnobexCustomerEmail: String?,
    @SerializedName("lotteryConsentResponse")
    val lotteryConsentResponseBody: LotteryConsentResponseBody
) {

    /**
     * A missing email becomes an empty string, missing communication preferences become both off,
     * and a missing beta preference becomes UNKNOWN status, so the entity never holds nulls for
     * these.
     */
    fun convert(): CurrentCustomerEntity {
        return CurrentCustomerEntity(
            id = id,
            valnobexCustomerEmail = valnobexCustomerEmail ?: "",
            communicationPreference = communicationPreference?.convert()
                ?: CommunicationPreferenceEntity(email = false, push = false),
            betaTestPreference = betaTestPreference?.convert()
                ?: BetaTestPreferenceEntity(OnlineOffersAccessStatus.UNKNOWN),
            lotteryConsentResponse = lotteryConsentResponseBody.convert()
        )
    }

}
