/*
 * Draws a full background ring and a partial foreground arc on the same oval, each with its own
 * stroke paint whose colour is overwritten right before drawing.
 */
package com.valnobex.base.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class RingDrawer(
    private val backRingPaint: Paint,
    private val frontRingPaint: Paint,
    private val oval: RectF
) {
    fun drawBackRing(canvas: Canvas, color: Int) {
        with(backRingPaint) {
            this.color = color
        }
        canvas.drawArc(oval, 0f, 360f, false, backRingPaint)
    }

    fun drawFrontRing(canvas: Canvas, startAngle: Float, sweepAngle: Float, color: Int) {
        with(frontRingPaint) {
            this.color = color
        }
        canvas.drawArc(oval, startAngle, sweepAngle, false, frontRingPaint)
    }
}
