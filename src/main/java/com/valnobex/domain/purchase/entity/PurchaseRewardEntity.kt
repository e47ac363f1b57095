/*
 * Holds an optional purchase status and reward amount, with derived flags telling which parts are
 * present.
 */
package com.valnobex.domain.purchase.entity

import com.valnobex.domain.purchase.entity.PurchaseEntity.Status
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

data class PurchaseRewardEntity(
    val status: Status? = null,
    val rewardUnits: BigDecimal? = null,
) {
    val existsStatus: Boolean
        get() = status != null

    val existsRewardUnits: Boolean
        get() = rewardUnits != null

    /**
     * True only for PENDING with a positive amount; PENDING with 0 or null units gives false.
     */
    val existsPendingDays: Boolean
        get() = status == Status.PENDING && (rewardUnits != null && ZERO < rewardUnits)


    companion object {
        fun empty(): PurchaseRewardEntity {
            return PurchaseRewardEntity(status = null, rewardUnits = null)
        }
    }
}
