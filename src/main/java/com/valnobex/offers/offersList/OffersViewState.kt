/*
 * Holds the offers screen's section, offer type and search text, which default to all online
 * offers with no search.
 */
package com.valnobex.offers.offersList

import com.valnobex.domain.offers.entity.OfferType

data class OffersViewState(
    val offersSection: OffersSection = OffersSection.ALL,
    val offerType: OfferType = OfferType.ONLINE,
    val searchText: String = "",
) {
    /**
     * USER therefore means the right-hand option is selected.
     */
    val isLeftOptionSelected: Boolean
        get() = offersSection == OffersSection.ALL
}
