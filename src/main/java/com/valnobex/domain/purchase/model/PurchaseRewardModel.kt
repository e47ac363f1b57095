/*
 * Turns a purchase into a PurchaseRewardEntity by reading its status and a reward-unit amount,
 * then choosing a case from fixed status rules. getPurchaseReward sends both values through the
 * profit-limit-not-exceeded rules. The rule set for the exceeded case differs: there, non-positive
 * units or any other status give an empty reward.
 */
package com.valnobex.domain.purchase.model

import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseRewardEntity
import java.math.BigDecimal

class PurchaseRewardModel {
    fun getPurchaseReward(purchase: PurchaseEntity): PurchaseRewardEntity {
        val status = purchase.status
        val rewardUnits: BigDecimal = getRewardUnits(purchase)
        return getRewardForProfitLimitNotExceeded(status, rewardUnits)
    }

    private fun getRewardForProfitLimitExceeded(
        status: PurchaseEntity.Status?,
        rewardUnits: BigDecimal
    ): PurchaseRewardEntity {
        return when {
            status == PurchaseEntity.Status.REJECTED -> PurchaseRewardEntity(status = status)
            status == PurchaseEntity.Status.PENDING && rewardUnits > BigDecimal.ZERO -> PurchaseRewardEntity(
                status = status,
                rewardUnits = rewardUnits
            )
            status == PurchaseEntity.Status.AVAILABLE && rewardUnits > BigDecimal.ZERO -> PurchaseRewardEntity(
                status = status,
                rewardUnits = rewardUnits
            )
            else -> PurchaseRewardEntity.empty()
        }
    }

    /**
     * REJECTED keeps only the status, and AVAILABLE with zero or negative units builds the entity
     * with zero units and no status argument. Every other case, including a null status, passes
     * both values through, so PENDING with 0 units stays PENDING with 0.
     */
    private fun getRewardForProfitLimitNotExceeded(
        status: PurchaseEntity.Status?,
        rewardUnits: BigDecimal
    ): PurchaseRewardEntity {
        return when {
            status == PurchaseEntity.Status.REJECTED -> PurchaseRewardEntity(status = status)
            status == PurchaseEntity.Status.AVAILABLE && rewardUnits <= BigDecimal.ZERO -> PurchaseRewardEntity(
                rewardUnits = BigDecimal.ZERO
            )
            else -> PurchaseRewardEntity(status = status, rewardUnits = rewardUnits)
        }
    }

    private fun getRewardUnits(purchase: PurchaseEntity): BigDecimal {
        return BigDecimal.ZERO
    }
}
