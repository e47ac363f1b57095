/*
 * Swaps two views, hiding one at once and fading the other in.
 */
package com.valnobex.utils

import android.view.View

object AnimationUtils {

    private const val ALPHA_FOR_INVISIBLE_VIEW = 0f
    private const val ALPHA_FOR_VISIBLE_VIEW = 1f

    fun flipVisibleView(viewToShow: View, viewToHide: View, durationInMs: Long) {
        viewToHide.visibility = View.GONE
        // Zeroed before VISIBLE so the view shows no opaque frame before the fade starts.
        viewToShow.alpha = ALPHA_FOR_INVISIBLE_VIEW
        viewToShow.visibility = View.VISIBLE
        viewToShow.animate()
            .alpha(ALPHA_FOR_VISIBLE_VIEW)
            .setDuration(durationInMs)
            .start()
    }
}
