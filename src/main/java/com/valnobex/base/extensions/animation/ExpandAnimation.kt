/*
 * Grows a view from a one-pixel height to its natural height over the given duration. start
 * measures the target height, shrinks the view to 1 and makes it visible, then runs an animation
 * whose frames write a proportional layout height and request a new layout. On the last frame the
 * height becomes WRAP_CONTENT, so later content changes still size the view.
 */
package com.valnobex.base.extensions.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

internal class ExpandAnimation(private val view: View, private val durationInMs: Long) {
    companion object {
        private const val INITIAL_HEIGHT = 1
        private const val INTERPOLATED_TIME_THRESHOLD_FOR_HEIGHT_TO_NOT_BE_ZERO = 0.01f
    }

    fun start() {
        val animation = createAnimation(measureTargetHeight())
        setInitialExpansionParams()
        animation.duration = durationInMs
        view.startAnimation(animation)
    }

    private fun setInitialExpansionParams() {
        view.layoutParams.height = INITIAL_HEIGHT
        view.visibility = View.VISIBLE
    }

    private fun measureTargetHeight(): Int {
        // Measures with the width fixed to the parent's current width and the height
        // unconstrained, so the result is the full content height at that width; the parent must
        // be a View.
        val parent = view.parent as View
        val widthMeasureSpecs =
            View.MeasureSpec.makeMeasureSpec(
                parent.width,
                View.MeasureSpec.EXACTLY,
            )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpecs, heightMeasureSpec)
        return view.measuredHeight
    }

    private fun createAnimation(targetHeight: Int) =
        object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation,
            ) {
                if (canStartExpansion(interpolatedTime)) {
                    view.layoutParams.height = computeHeight(interpolatedTime, targetHeight)
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

    private fun computeHeight(
        interpolatedTime: Float,
        targetHeight: Int,
    ): Int {
        // For a target of 200, interpolatedTime 0.5 gives 100; the final frame switches to
        // WRAP_CONTENT instead of the fixed measured value.
        return if (isEndOfAnimation(interpolatedTime)) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt()
        }
    }

    /*
        Skips the earliest frames, where the computed height would be 0,
        so the expansion starts from the initial height of 1.
     */
    private fun canStartExpansion(interpolatedTime: Float) =
        interpolatedTime > INTERPOLATED_TIME_THRESHOLD_FOR_HEIGHT_TO_NOT_BE_ZERO
}
