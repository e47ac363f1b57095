package com.valnobex.base.braze

/**
 * Card extras are matched on FEED_TYPE_KEY against one of these values; a value must match the
 * extra exactly.
 */
object BrazeConfig {
    const val FEED_TYPE_KEY = "feed_type"

    // Feed type values - 카드 extras의 feed_type 값으로 카드 필터링
    const val BANNER_FEED = "shopping_banner"
    const val CAROUSEL_FEED = "carousel_wallet"
    const val EXPLORE_FEED = "explore"
}
