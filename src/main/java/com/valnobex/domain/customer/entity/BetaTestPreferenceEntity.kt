/*
 * Holds a beta test preference made of an online offer access status.
 */
package com.valnobex.domain.customer.entity

data class BetaTestPreferenceEntity(
    val onlineOffer: OnlineOffersAccessStatus
)
