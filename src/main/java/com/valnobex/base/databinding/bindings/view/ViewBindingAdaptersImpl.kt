/*
 * Applies isVisible; false sets the view to GONE, so it takes no layout space.
 */
package com.valnobex.base.databinding.bindings.view

import android.view.View

class ViewBindingAdaptersImpl : ViewBindingAdapters {
  override fun isVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
  }
}
