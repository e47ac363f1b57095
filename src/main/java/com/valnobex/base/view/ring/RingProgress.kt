/*
 * Holds two progress amounts and derives their sum and the main amount's share of it, so 3 and 1
 * give a progress of 0.75.
 */
package com.valnobex.base.view.ring

private typealias ProgressInNumber = Float

data class RingProgress(
    val mainProgress: Float,
    val secondaryProgress: Float
) {
    val total: Float = mainProgress + secondaryProgress

    val progress: ProgressInNumber =
        mainProgress / total

    companion object {
        val ZERO: RingProgress = RingProgress(
            0F,
            0F
        )
    }
}
