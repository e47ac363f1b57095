/*
 * Turns a result holding the user's own offers into content rows that the list adapter can show.
 */
package com.valnobex.offers.offersList.list

import com.valnobex.base.list.ListItem
import com.valnobex.dashboard.fragment.offers.list.MyOfferContentItem
import com.valnobex.domain.offers.entity.MyOffersResult

object OffersListItemsConverter {

    fun myOffersToListItems(myOffersResult: MyOffersResult): List<ListItem> =
        MyOfferContentItem.ofCollection(myOffersResult.offers)
}
