/*
 * Offer list row type; both offer content rows report CONTENT_TYPE as their view type.
 */
package com.valnobex.dashboard.fragment.offers.list

import com.valnobex.base.list.ListItem

interface OfferItem : ListItem {

    companion object {
        const val CONTENT_TYPE = 1
    }

}
