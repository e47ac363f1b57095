/*
 * Pairs a URL string with a message string; empty() sets both blank.
 */
package com.valnobex.domain.offers.entity

data class MyOffersLinkEntity(
    val url: String, val message: String,
) {
    companion object {
        fun empty(): MyOffersLinkEntity = MyOffersLinkEntity("", "")
    }
}
