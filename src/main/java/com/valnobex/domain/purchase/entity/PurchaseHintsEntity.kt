/*
 * Groups ten hint messages, one per named field, into one immutable value, with EMPTY as the
 * instance where all ten are HintMessage.EMPTY.
 */
package com.valnobex.domain.purchase.entity

/**
 * Every property is required and has no default, so a new field must also be added to EMPTY and to
 * each other constructor call.
 */
data class PurchaseHintsEntity(
    val eligibleTotalHint: HintMessage,
    val baseUnitsHint: HintMessage,
    val pendingUnitsHint: HintMessage,

    val availableUnitsHint: HintMessage,
    val makeBaseUnitsAvailableHint: HintMessage,

    val premiumUnitsHint: HintMessage,
    val makePremiumUnitsAvailableHint: HintMessage,

    val sendConfirmation: HintMessage,
    val inStoreReceipt: HintMessage,

    val myOffersHint: HintMessage,
) {
    companion object {
        /**
         * Shared single instance; data class equality lets callers test a result against it with
         * ==.
         */
        val EMPTY = PurchaseHintsEntity(
            eligibleTotalHint = HintMessage.EMPTY,
            baseUnitsHint = HintMessage.EMPTY,
            pendingUnitsHint = HintMessage.EMPTY,
            availableUnitsHint = HintMessage.EMPTY,
            makeBaseUnitsAvailableHint = HintMessage.EMPTY,
            premiumUnitsHint = HintMessage.EMPTY,
            makePremiumUnitsAvailableHint = HintMessage.EMPTY,
            sendConfirmation = HintMessage.EMPTY,
            inStoreReceipt = HintMessage.EMPTY,
            myOffersHint = HintMessage.EMPTY,
        )
    }
}
