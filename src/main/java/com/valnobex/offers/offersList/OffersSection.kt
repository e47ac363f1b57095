/*
 * Selects which offers list is shown: all offers or the user's own.
 */
package com.valnobex.offers.offersList

enum class OffersSection {
    ALL,
    USER
}
