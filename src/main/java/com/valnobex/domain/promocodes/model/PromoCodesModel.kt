/*
 * Exposes promo-code operations by delegating to PurchaseModel. Activation passes the code
 * straight to addPromoCode and returns its Either result. Details are built by loading the
 * purchase whose id equals the code id and mapping it into a PromoCodeDetailsDto. Only PENDING
 * purchases count as inactive, and only for them is a day count to the grace date computed.
 */
package com.valnobex.domain.promocodes.model

import arrow.core.Either
import com.valnobex.domain.promocodes.dto.PromoCodeDetailsDto
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseEntity.Status
import com.valnobex.domain.purchase.model.PurchaseModel
import com.valnobex.domain.util.DateUtil
import com.valnobex.domain.util.toDate
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_NOT_FOUND

class PromoCodesModel(
    private val purchaseModel: PurchaseModel,
) {
    enum class ErrorType {
        INVALID_PROMO_CODE, PROMO_CODE_ALREADY_USED;

        companion object {
            /**
             * Maps 404 to INVALID_PROMO_CODE and 409 to PROMO_CODE_ALREADY_USED; any other status
             * gives null, so callers must handle codes that have no mapping.
             */
            fun fromHttpStatusCode(code: Int) = when (code) {
                HTTP_NOT_FOUND -> INVALID_PROMO_CODE
                HTTP_CONFLICT -> PROMO_CODE_ALREADY_USED
                else -> null
            }
        }
    }

    suspend fun activatePromoCode(code: String): Either<ErrorType, Unit> = purchaseModel.addPromoCode(
        code = code
    )

    /**
     * The numeric code id is turned into its decimal string and used as the purchase id, so code
     * 42 loads purchase "42".
     */
    suspend fun getPromoCode(codeId: Long): PromoCodeDetailsDto = with(purchaseModel.getPurchaseSuspend(purchaseId = codeId.toString())) {
        PromoCodeDetailsDto(
            name,
            parsePromoCodeStatus(status),
            grossValue,
            purchaseDate,
            isInactive(this),
            countDaysToActivate(this)
        )
    }

    private fun parsePromoCodeStatus(status: Status) = when (status) {
        Status.PENDING -> PromoCodeDetailsDto.Status.PENDING
        Status.AVAILABLE -> PromoCodeDetailsDto.Status.AVAILABLE
        Status.REJECTED -> PromoCodeDetailsDto.Status.REJECT
        // Four entity states collapse into the DTO's UNKNOWN. Because the when has no else branch,
        // adding a Status value forces a decision here.
        Status.SPENT, Status.OUTDATED, Status.FUTURE_DATE, Status.UNKNOWN -> PromoCodeDetailsDto.Status.UNKNOWN
    }

    private fun isInactive(purchase: PurchaseEntity) = purchase.status == Status.PENDING

    /**
     * Gives null when the purchase is not PENDING or has no grace date; otherwise gives
     * DateUtil.dayDiffFromNow up to the parsed grace date.
     */
    private fun countDaysToActivate(purchase: PurchaseEntity) = if (isInactive(purchase)) {
        purchase.extractLastDateToActivate()?.let { date -> DateUtil.dayDiffFromNow(to = date) }
    } else {
        null
    }

    /**
     * A null graceDate short-circuits to null before any parsing.
     */
    private fun PurchaseEntity.extractLastDateToActivate() = graceDate?.toDate()
}
