/*
 * Declares binding attributes for a view group's background color and its Float layout height.
 */
package com.valnobex.base.databinding.bindings.view

import android.view.ViewGroup
import androidx.databinding.BindingAdapter

interface ViewGroupBinding {
  @BindingAdapter("color") fun setColor(viewGroup: ViewGroup, color: Int)
  @BindingAdapter("layout_height") fun setHeight(viewGroup: ViewGroup, height: Float)
}
