/*
 * Detects a vertical swipe from the touch's down and up positions and calls onDownMove or onUpMove
 * on release.
 */
package com.valnobex.offers.details

import android.view.MotionEvent
import kotlin.math.abs

class MoveGestureAdapter(
    private val moveThreshold: Int = DEFAULT_MOVE_THRESHOLD,
    val onDownMove: () -> Unit,
    val onUpMove: () -> Unit
) {

    private var oldY = 0f

    fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                oldY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // A positive dy means the finger ended lower on screen. For example, down at y=100
                // and up at y=115 gives dy=15 > 10, a down move. A move of exactly 10 triggers
                // nothing.
                val dy = event.y - oldY
                if (isDownMove(dy)) {
                    onDownMove()
                } else if (isUpMove(dy)) {
                    onUpMove()
                }
            }
        }
    }

    private fun isDownMove(dy: Float): Boolean {
        return dy > 0 && abs(dy) > moveThreshold
    }

    private fun isUpMove(dy: Float): Boolean {
        return dy < 0 && abs(dy) > moveThreshold
    }

    companion object {
        private const val DEFAULT_MOVE_THRESHOLD = 10
    }
}
