/*
 * Turns a purchase entity and the screen's view type into flat display values for the purchase
 * details view. Every field has a default, so an empty instance is valid before any data arrives.
 * fromPurchaseEntity is the only path here that fills the values from an entity.
 */
package com.valnobex.purchase.details

import com.valnobex.base.extensions.toDayFormat
import com.valnobex.data.purchase.util.GraceMessage
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.utils.PurchaseUtil
import java.math.BigDecimal

data class PurchaseDetailsViewParams(
    val name: String = "",
    val purchaseDate: String = "",
    val salesTotal: BigDecimal = BigDecimal.ZERO,
    val units: BigDecimal = BigDecimal.ZERO,
    val status: Int = 0,
    val pendingDetails: String = "",
    val showPendingDetails: Boolean = false,
    val graceMessage: GraceMessage = GraceMessage.empty(),
    val graceDateMessage: String = "",
    val eligibleTotal: BigDecimal = BigDecimal.ZERO
) {
    companion object {
        fun fromPurchaseEntity(
            purchaseEntity: PurchaseEntity,
            purchaseViewType: PurchaseViewType
        ): PurchaseDetailsViewParams {
            val graceDate = GraceDate.from(purchaseEntity)
            // Pending details show only when all three conditions hold: the status is PENDING, the
            // grace date is non-empty, and the view is not WAITING. For example, a PENDING
            // purchase viewed as ONLINE with a grace date gives (true, its message), while the
            // same purchase viewed as WAITING gives (false, "").
            val (showPendingDetails, pendingDetails) = if (purchaseEntity.status == PurchaseEntity.Status.PENDING &&
                graceDate.isNotEmpty() && purchaseViewType != PurchaseViewType.WAITING
            ) {
                true to graceDate.message
            } else {
                false to ""
            }

            // A null graceDateMessage on the entity becomes an empty string, so the view never
            // receives null text for it.
            return PurchaseDetailsViewParams(
                name = purchaseEntity.name,
                purchaseDate = purchaseEntity.purchaseDate.toDayFormat(),
                salesTotal = purchaseEntity.grossValue,
                units = purchaseEntity.profitValue,
                status = PurchaseUtil.getStatusText(purchaseEntity),
                pendingDetails = pendingDetails,
                showPendingDetails = showPendingDetails,
                graceMessage = GraceMessage.fromPurchaseEntity(purchaseEntity),
                graceDateMessage = purchaseEntity.graceDateMessage ?: "",
                eligibleTotal = purchaseEntity.eligibleTotal
            )
        }
    }
}
