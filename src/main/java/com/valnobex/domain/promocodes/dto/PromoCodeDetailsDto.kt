/*
 * Holds one promo code's details: the reward as a BigDecimal, the add date as text, and
 * daysToActivate, which may be null.
 */
package com.valnobex.domain.promocodes.dto

import java.math.BigDecimal

data class PromoCodeDetailsDto(
    val name: String,
    val status: Status,
    val rewardUnits: BigDecimal,
    val addDate: String,
    val isInactive: Boolean,
    val daysToActivate: Int?
) {
    enum class Status {
        AVAILABLE,
        PENDING,
        REJECT,
        UNKNOWN,
    }
}
