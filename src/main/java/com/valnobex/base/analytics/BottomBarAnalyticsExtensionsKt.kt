/*
 * Routes bottom bar item clicks to analytics by mapping each item to an in-app event and logging
 * only the items that map.
 */
@file:JvmName("BottomBarAnalyticsExtensionsKt")

package com.valnobex.base.analytics

import com.valnobex.base.view.bottombar.BottomBar
import com.valnobex.base.view.bottombar.BottomBarItem

fun BottomBar.configureForLoggingEvents(eventLogger: EventLogger) {
    // Assigning replaces any earlier click handler on this bar.
    onItemClicked = { eventLogger.logEventIfNotNull(mapBottomBarItemToInAppEvent(it)) }
}

/**
 * Item types not listed here yield null, so clicks on them log nothing.
 */
fun mapBottomBarItemToInAppEvent(bottomBarItem: BottomBarItem): InAppEvent? = when (bottomBarItem) {
    is BottomBarItem.Purchase -> InAppEvent.OPEN_TRANSACTIONS
    is BottomBarItem.Bills -> InAppEvent.OPEN_BILLS
    is BottomBarItem.Offers -> InAppEvent.OPEN_SHOPPING
    is BottomBarItem.Explore -> InAppEvent.OPEN_EXPLORE
    else -> null
}
