/*
 * Draws a progress ring as a back ring with a front arc on top of it, and hands all painting to a
 * RingDrawer. The RingDrawer is built once from the ring width and size dimension resources.
 * Callers pass new values through setProgress, which stores them and requests a redraw. onDraw
 * then paints the back ring first and the front arc second, so the arc covers it. When the
 * progress total is zero, both layers use the zero color.
 */
package com.valnobex.base.view.ring

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valnobex.R
import com.valnobex.base.view.RingDrawer
import com.valnobex.base.view.RingDrawerFactory

/**
 * View to draw ring type progress view.
 */
class RingView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var ringProgress: RingProgress = RingProgress.ZERO
    private val zeroColor: Int
    private val backColor: Int
    private val frontColor: Int
    private val ringDrawer: RingDrawer

    init {
        zeroColor = ContextCompat.getColor(context, R.color.white)
        backColor = ContextCompat.getColor(context, R.color.valnoBexYellow)
        frontColor = ContextCompat.getColor(context, R.color.valnoBexGreen)
        val adjustedStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.ring_width).toFloat()
        val adjustedSize = context.resources.getDimensionPixelSize(R.dimen.ring_size).toFloat()
        ringDrawer = RingDrawerFactory.createRingDrawer(adjustedStrokeWidth, adjustedSize)
    }

    override fun onDraw(canvas: Canvas) {
        drawBackRing(canvas)
        drawFrontRing(canvas)
    }

    private fun drawBackRing(canvas: Canvas) {
        val backRingColor = selectBackRingColor()
        ringDrawer.drawBackRing(canvas, backRingColor)
    }

    private fun drawFrontRing(canvas: Canvas) {
        // The share is turned into degrees and negated, so a progress of 0.25 gives a sweep of
        // -90, starting from -90.
        val sweepingAngle = -ringProgress.progress * 360
        val frontRingColor = selectFrontRingColor()
        ringDrawer.drawFrontRing(canvas, -90F, sweepingAngle, frontRingColor)
    }

    private fun selectBackRingColor() = if (ringProgress.total == 0F) zeroColor else backColor

    private fun selectFrontRingColor() = if (ringProgress.total == 0F) zeroColor else frontColor

    /**
     * invalidate schedules onDraw, so the new value shows on the next frame.
     */
    fun setProgress(ringProgress: RingProgress) {
        this.ringProgress = ringProgress
        invalidate()
    }
}
