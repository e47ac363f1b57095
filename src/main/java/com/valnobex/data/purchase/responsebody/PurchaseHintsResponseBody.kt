/*
 * Gson-deserialized hint entries, each a key with a title and text, collapsed into one
 * PurchaseHintsEntity that has a field per known hint key. A server list is passed to
 * convertMultiple, which looks up each of the ten key constants in turn and wraps the match in a
 * HintMessage. Entries whose key matches no constant are ignored, so the response order does not
 * matter.
 */
package com.valnobex.data.purchase.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.purchase.entity.HintMessage
import com.valnobex.domain.purchase.entity.PurchaseHintsEntity

data class PurchaseHintsResponseBody(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
) {
    /**
     * The key strings must equal the server's "key" values exactly, because convertByKey compares
     * with ==.
     */
    companion object {
        const val ELIGIBLE_TOTAL_KEY = "ELIGIBLE_TOTAL"
        const val BASE_UNITS_KEY = "BASE_UNITS"
        const val PENDING_UNITS = "PENDING_UNITS"
        const val AVAILABLE_UNITS = "AVAILABLE_UNITS"
        const val MAKE_BASE_UNITS_AVAILABLE_KEY = "MAKE_BASE_UNITS_AVAILABLE"
        const val PREMIUM_UNITS = "PREMIUM_UNITS"
        const val MAKE_PREMIUM_UNITS_AVAILABLE_KEY = "MAKE_PREMIUM_UNITS_AVAILABLE"
        const val SEND_CONFIRMATION = "SEND_CONFIRMATION"
        const val IN_STORE_RECEIPT = "IN_STORE_RECEIPT"
        const val MY_OFFERS = "MY_OFFERS"

        fun convertMultiple(input: List<PurchaseHintsResponseBody>): PurchaseHintsEntity {
            return PurchaseHintsEntity(
                eligibleTotalHint = convertByKey(ELIGIBLE_TOTAL_KEY, input),
                baseUnitsHint = convertByKey(BASE_UNITS_KEY, input),
                pendingUnitsHint = convertByKey(PENDING_UNITS, input),
                availableUnitsHint = convertByKey(AVAILABLE_UNITS, input),
                makeBaseUnitsAvailableHint = convertByKey(MAKE_BASE_UNITS_AVAILABLE_KEY, input),
                premiumUnitsHint = convertByKey(PREMIUM_UNITS, input),
                makePremiumUnitsAvailableHint = convertByKey(MAKE_PREMIUM_UNITS_AVAILABLE_KEY, input),
                sendConfirmation = convertByKey(SEND_CONFIRMATION, input),
                inStoreReceipt = convertByKey(IN_STORE_RECEIPT, input),
                myOffersHint = convertByKey(MY_OFFERS, input)
            )
        }

        /**
         * find returns the first entry with the key, so later duplicates are dropped; a missing
         * key yields HintMessage.EMPTY. For example, a list holding only a "MY_OFFERS" entry fills
         * myOffersHint and leaves the other nine hints EMPTY.
         */
        private fun convertByKey(key: String, input: List<PurchaseHintsResponseBody>): HintMessage {
            return input.find { it.key == key }?.let { HintMessage(it.title, it.text) } ?: HintMessage.EMPTY
        }
    }
}
