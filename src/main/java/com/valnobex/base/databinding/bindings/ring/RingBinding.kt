/*
 * Declares the data-binding adapter that passes a RingProgress from the layout's progress
 * attribute to a RingView.
 */
package com.valnobex.base.databinding.bindings.ring

import androidx.databinding.BindingAdapter

import com.valnobex.base.view.ring.RingProgress
import com.valnobex.base.view.ring.RingView

interface RingBinding {

    @BindingAdapter("progress")
    fun setProgress(ringView: RingView, ringProgress: RingProgress)
}
