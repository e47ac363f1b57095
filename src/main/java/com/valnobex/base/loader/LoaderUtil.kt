/*
 * Starts an endless spin on an image view. It rotates from 0 to 360 degrees about the view's
 * centre, takes one second per turn and repeats indefinitely.
 */
package com.valnobex.base.loader

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView

object LoaderUtil {

    private const val LOADER_ANIMATION_DURATION_IN_MS = 1000L

    fun start(loader: ImageView) {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.apply {
            duration = LOADER_ANIMATION_DURATION_IN_MS
            repeatCount = RotateAnimation.INFINITE
        }
        loader.startAnimation(rotateAnimation)
    }
}
