/*
 * Builds a RingDrawer from two identically configured round-capped stroke paints and an oval inset
 * by half the stroke width.
 */
package com.valnobex.base.view

import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.RectF

object RingDrawerFactory {
    fun createRingDrawer(ringWidth: Float, ringSize: Float): RingDrawer {
        return RingDrawer(
            createBackRingPaint(ringWidth),
            createFrontRingPaint(ringWidth),
            createOval(ringWidth, ringSize)
        )
    }

    fun createBackRingPaint(ringWidth: Float): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            isDither = true
            strokeJoin = Paint.Join.ROUND
            // Round caps give the ends of a partial front arc rounded rather than square ends.
            strokeCap = Paint.Cap.ROUND
            pathEffect = PathEffect()
        }
    }

    fun createFrontRingPaint(ringWidth: Float): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = PathEffect()
        }
    }

    fun createOval(ringWidth: Float, ringSize: Float): RectF {
        // A stroke is centred on the oval's edge, so insetting by half the width keeps it inside 0
        // to ringSize: width 10 and size 100 give RectF(5, 5, 95, 95).
        val newSize = ringSize - ringWidth / 2
        val shift = ringWidth / 2
        return RectF(shift, shift, newSize, newSize)
    }
}
