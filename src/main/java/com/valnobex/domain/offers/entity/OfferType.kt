/*
 * Maps offer channel strings to an enum, ignoring letter case.
 */
package com.valnobex.domain.offers.entity

enum class OfferType {
    ONLINE, OFFLINE, UNKNOWN;

    companion object {
        fun convert(value: String): OfferType {
            val lowercased = value.lowercase()

            // Matching is exact after lowercasing, so "Online" gives ONLINE but " online" gives
            // UNKNOWN.
            return when (lowercased) {
                "online" -> ONLINE
                "offline" -> OFFLINE
                else -> UNKNOWN
            }
        }
    }
}
