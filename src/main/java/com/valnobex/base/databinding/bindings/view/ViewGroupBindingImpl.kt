/*
 * Applies the view group color and height attributes directly to the view.
 */
package com.valnobex.base.databinding.bindings.view

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

class ViewGroupBindingImpl : ViewGroupBinding {
  override fun setColor(viewGroup: ViewGroup, color: Int) {
    // The color argument is a color resource id, resolved against the view's context.
    viewGroup.setBackgroundColor(ContextCompat.getColor(viewGroup.context, color))
  }

  override fun setHeight(viewGroup: ViewGroup, height: Float) {
    // The height is rounded to whole pixels, so 12.5 becomes 13; requestLayout makes the new
    // height take effect.
    viewGroup.layoutParams.height = height.roundToInt()
    viewGroup.requestLayout()
  }
}
