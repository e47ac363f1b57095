/*
 * Declares an isVisible binding attribute that takes a view and a Boolean.
 */
package com.valnobex.base.databinding.bindings.view

import android.view.View
import androidx.databinding.BindingAdapter

interface ViewBindingAdapters {
  @BindingAdapter("isVisible") fun isVisible(view: View, isVisible: Boolean)
}
