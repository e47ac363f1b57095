/*
 * Draws a loading indicator as two rings, a back ring and then a front ring over it, through one
 * RingDrawer built from dimension resources. Callers spin the whole view with startRotateAnimation
 * and halt it with stopRotateAnimation.
 */
package com.valnobex.base.view.loader

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat

import com.valnobex.R
import com.valnobex.base.view.RingDrawer
import com.valnobex.base.view.RingDrawerFactory

class LoaderView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Colors and sizes are resolved once, when the view is constructed.
     */
    private val backColor = ContextCompat.getColor(context, R.color.valnoBexGreen)
    private val frontColor = ContextCompat.getColor(context, R.color.valnoBexYellow)
    private val ringWidth =
        context.resources.getDimensionPixelSize(R.dimen.ring_width).toFloat()
    private val ringSize =
        context.resources.getDimensionPixelSize(R.dimen.ring_size).toFloat()

    private val ringDrawer: RingDrawer =
        RingDrawerFactory.createRingDrawer(ringWidth, ringSize)

    override fun onDraw(canvas: Canvas) {
        // The back ring is drawn first so that the front ring paints over it.
        drawBackRing(canvas)
        drawFrontRing(canvas)
    }

    private fun drawBackRing(canvas: Canvas) {
        ringDrawer.drawBackRing(canvas, backColor)
    }

    private fun drawFrontRing(canvas: Canvas) {
        ringDrawer.drawFrontRing(
            canvas,
            -90f,
            90f,
            frontColor
        )
    }

    fun startRotateAnimation() {
        // The pivot sits at half the view's own width and height, so the view spins about its
        // centre. It makes one full turn per 1000 ms and repeats until the animation is cleared.
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
        }
        startAnimation(rotateAnimation)
    }

    fun stopRotateAnimation() {
        // Cancels the running rotation, so the view is drawn unrotated again.
        clearAnimation()
    }
}
