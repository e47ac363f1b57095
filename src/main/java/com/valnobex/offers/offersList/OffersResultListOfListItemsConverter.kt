/*
 * Maps each kind of OfferResult to the rows shown in the offers list. A my-offers result or an
 * all-offers result becomes content rows, a waiting result becomes a single loading row, and an
 * empty result becomes a placeholder row only in my-offers mode. Any other result gives no rows.
 */
package com.valnobex.offers.offersList

import com.valnobex.base.list.ListItem
import com.valnobex.dashboard.fragment.offers.list.OfferContentItem
import com.valnobex.domain.offers.entity.AllOffersResult
import com.valnobex.domain.offers.entity.MyOffersResult
import com.valnobex.domain.offers.entity.OfferResult
import com.valnobex.domain.offers.entity.OffersEmptyResult
import com.valnobex.domain.offers.entity.WaitingForResult
import com.valnobex.offers.offersList.list.OffersEmptyPlaceholder
import com.valnobex.offers.offersList.list.OffersListItemsConverter
import com.valnobex.offers.offersList.list.OffersLoading

internal object OffersResultListOfListItemsConverter {

    /**
     * This one shared list is returned for every WaitingForResult, so each loading state yields
     * the same instance.
     */
    val offersLoadingList: List<ListItem> = listOf(OffersLoading())

    fun convert(offerResult: OfferResult, myOffersPlaceholder: String): List<ListItem> =
        when (offerResult) {
            is MyOffersResult -> OffersListItemsConverter.myOffersToListItems(offerResult)
            is AllOffersResult -> OfferContentItem.ofCollection(offersSummaryBrands = offerResult.offers)
            is WaitingForResult -> offersLoadingList
            is OffersEmptyResult -> offerResult.toListOfListItems(myOffersPlaceholder)
            else -> listOf()
        }

    /**
     * An empty all-offers result gives no placeholder row. Only the my-offers case shows the
     * supplied text.
     */
    private fun OffersEmptyResult.toListOfListItems(myOffersPlaceholder: String): List<ListItem> =
        if (isMyOffers) {
            listOf(OffersEmptyPlaceholder(myOffersPlaceholder))
        } else {
            listOf()
        }
}
