/*
 * View extensions that start a height expand or collapse animation for a given duration, plus the
 * end-of-animation check both animation classes use.
 */
package com.valnobex.base.extensions.animation

import android.view.View

private const val START_OF_INTERPOLATED_TIME = 0f

private const val END_OF_INTERPOLATED_TIME = 1f

fun View.expandAnimation(durationInMs: Long) {
    ExpandAnimation(this, durationInMs).start()
}

fun View.collapseAnimation(durationInMs: Long) {
    CollapseAnimation(this, durationInMs).start()
}

fun isEndOfAnimation(interpolatedTime: Float): Boolean {
    return interpolatedTime == END_OF_INTERPOLATED_TIME
}
