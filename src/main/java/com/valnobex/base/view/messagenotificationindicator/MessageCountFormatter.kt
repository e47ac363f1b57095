/*
 * Turns a message count into badge text: blank for zero or negative, the number up to 999, and
 * "999+" beyond that.
 */
package com.valnobex.base.view.messagenotificationindicator

object MessageCountFormatter {

    const val MAX_DISPLAYABLE_COUNT = 999

    @JvmStatic
    fun format(messagesCount: Int): String = when {
        messagesCount > MAX_DISPLAYABLE_COUNT -> "999+"
        messagesCount > 0 -> messagesCount.toString()
        else -> ""
    }
}
