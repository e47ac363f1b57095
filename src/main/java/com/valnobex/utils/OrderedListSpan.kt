package com.valnobex.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Indents the spanned paragraph by leadingMargin and draws text (the item's number) in that margin
 * on the paragraph's first line.
 */
class OrderedListSpan(
    private val leadingMargin: Int,
    private val text: String
) : LeadingMarginSpan {

    /**
     * Every line gets the same margin, so wrapped lines stay aligned under the first.
     */
    override fun getLeadingMargin(first: Boolean): Int = leadingMargin

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        lineText: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // This is called for each paragraph the span covers. Comparing against the span's start
        // draws the number once, on its own first line, and never on later paragraphs inside the
        // span.
        if (first && (lineText as? Spanned)?.getSpanStart(this) == start) {
            val textWidth = paint.measureText(text)
            // x is the paragraph's start edge; the number is drawn inside the margin for either
            // text direction.
            val textX = if (dir > 0) x.toFloat() else x - textWidth
            canvas.drawText(text, textX, baseline.toFloat(), paint)
        }
    }
}
