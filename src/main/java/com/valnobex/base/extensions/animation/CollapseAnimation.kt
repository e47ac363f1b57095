/*
 * Shrinks a view from its measured height to zero over the given duration, rewriting its layout
 * height each frame, then hides it with GONE.
 */
package com.valnobex.base.extensions.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

internal class CollapseAnimation(private val view: View, private val durationInMs: Long) {
    fun start() {
        // Uses the last measured height, so the view must already have been measured.
        val initialHeight = view.measuredHeight
        val animation = createAnimation(initialHeight)
        animation.duration = durationInMs
        view.startAnimation(animation)
    }

    private fun createAnimation(initialHeight: Int) =
        object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (isEndOfAnimation(interpolatedTime)) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = computeHeight(interpolatedTime, initialHeight)
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

    /**
     * The shrink is linear: an initialHeight of 300 at interpolatedTime 0.25 gives 300 - 75 = 225.
     */
    private fun computeHeight(interpolatedTime: Float, initialHeight: Int): Int =
        initialHeight - (initialHeight * interpolatedTime).toInt()
}
