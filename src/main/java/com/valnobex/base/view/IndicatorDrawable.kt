/*
 * Paints a filled circle with a text string centred in it, scaled to its bounds. Both paints are
 * built once from the constructor arguments; draw recomputes radius, font size and baseline from
 * the current bounds on each call.
 */
package com.valnobex.base.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import kotlin.math.min

class IndicatorDrawable(
    val indicatorText: String,
    backgroundColor: Int,
    textColor: Int = Color.BLACK,
    typeface: Typeface? = null
) :
    Drawable() {

    private val backgroundPaint = Paint().apply {
        color = backgroundColor
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
    }

    /**
     * Reused on every draw to receive the measured text box.
     */
    private var measureRect: Rect = Rect()

    override fun draw(canvas: Canvas) {
        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()
        val radius: Float = min(boundsWidth, boundsHeight) / 2f
        val centerX = boundsWidth / 2
        val centerY = boundsHeight / 2
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            radius,
            backgroundPaint
        )

        // Font size is half the smaller side: 40 by 40 bounds give a 20 px font inside a circle of
        // radius 20.
        textPaint.textSize = min(boundsWidth, boundsHeight) * 0.5f

        textPaint.getTextBounds(indicatorText, 0, indicatorText.length, measureRect)
        // CENTER alignment handles x; y is the baseline, pushed below centre by half the measured
        // glyph height, so centerY 20 and height 14 give 27.
        val textBottom = centerY + measureRect.height() / 2
        canvas.drawText(
            indicatorText,
            centerX.toFloat(),
            textBottom.toFloat(),
            textPaint
        )
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
