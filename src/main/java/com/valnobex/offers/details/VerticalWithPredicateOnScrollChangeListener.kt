/*
 * Fires onScrollUp only while the predicate is false and scrollY grows by more than moveThreshold,
 * and onScrollDown only while it is true and scrollY shrinks by more than that.
 */
package com.valnobex.offers.details

import android.view.View

class VerticalWithPredicateOnScrollChangeListener(
    val moveThreshold: Int,
    val predicate: () -> Boolean,
    val onScrollUp: () -> Unit,
    val onScrollDown: () -> Unit
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // With moveThreshold 10, going from 100 to 115 triggers the first branch, while going from
        // 100 to 95 triggers neither.
        if (!predicate() && scrollY - oldScrollY > moveThreshold) onScrollUp()
        if (predicate() && scrollY - oldScrollY < -moveThreshold) onScrollDown()
    }
}
