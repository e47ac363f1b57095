/*
 * A title and text pair, where EMPTY holds blank strings for both.
 */
package com.valnobex.domain.purchase.entity

data class HintMessage(
    val title: String,
    val text: String,
) {
    companion object {
        val EMPTY = HintMessage(
            title = "",
            text = "",
        )
    }
}
