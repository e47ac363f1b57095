/*
 * Shows a full-screen loading overlay with a spinning loader on top of an activity's content.
 * initView must run first: it inflates the hidden overlay layout into the activity's content frame
 * and keeps references to the overlay and its loader view. startLoading and stopLoading then
 * switch the overlay's visibility and the loader's animation. Before initView they change nothing
 * and only log an error.
 */
package com.valnobex.base.loader

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnobex.R
import com.valnobex.base.view.loader.LoaderView
import timber.log.Timber

class LoaderOverlay(private val context: Activity) {
    companion object {
        const val ERROR_MESSAGE = "LoaderOverlay: initView not called"
    }

    private lateinit var loader: LoaderView
    private lateinit var overlay: ConstraintLayout

    fun initView() {
        val root = context.findViewById<FrameLayout>(android.R.id.content)
        overlay = initOverlay(root)
        loader = initLoader(overlay)
    }

    private fun initOverlay(root: FrameLayout): ConstraintLayout {
        // Passing root attaches the inflated overlay to the content frame as its last child, so it
        // draws above the existing content.
        context.layoutInflater.inflate(R.layout.view_loader_overlay, root)
        overlay = root.findViewById<ConstraintLayout>(R.id.loading_overlay)
        overlay.visibility = View.GONE
        return overlay
    }

    private fun initLoader(overlay: ConstraintLayout): LoaderView {
        val loader = overlay.findViewById<LoaderView>(R.id.loading_overlay_loader)
        return loader
    }

    fun startLoading() {
        if (isViewInit()) {
            overlay.visibility = View.VISIBLE
            loader.startRotateAnimation()
        } else {
            Timber.e(ERROR_MESSAGE)
        }
    }

    fun stopLoading() {
        if (isViewInit()) {
            overlay.visibility = View.GONE
            loader.stopRotateAnimation()
        } else {
            Timber.e(ERROR_MESSAGE)
        }
    }

    /**
     * Both lateinit fields are set together in initView, so this is false only before that call.
     */
    private fun isViewInit() = ::loader.isInitialized && ::overlay.isInitialized
}
