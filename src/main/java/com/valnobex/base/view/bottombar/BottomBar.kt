/*
 * Bottom navigation bar that reads which tab starts selected from the selected_item attribute,
 * hands that choice and a click callback to a list adapter, and paints itself with a white
 * elevated shape background. Clicks reach callers only through onItemClicked.
 */
package com.valnobex.base.view.bottombar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.valnobex.R
import com.valnobex.databinding.ViewBottomBarBinding

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBottomBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapter callback reads this property on every click, so it can be replaced after
     * construction; the default ignores clicks.
     */
    var onItemClicked: (BottomBarItem) -> Unit = {}

    init {
        val selectedItemIndex = context.obtainStyledAttributes(
            attrs,
            R.styleable.BottomBar
        ).run {
            getInt(R.styleable.BottomBar_selected_item, 0).also {
                recycle()
            }
        }

        // An attribute value outside 0 to 4 maps to null and falls back to Wallet on the next
        // line, as does a missing attribute through the default 0.
        val selectedBottomBarItem = BottomBarItem.fromIntValue(selectedItemIndex)

        setupAdapter(selectedBottomBarItem ?: BottomBarItem.Wallet)
        setupBackground()
    }

    private fun setupBackground() {
        val backgroundColor =
            ContextCompat.getColor(context, R.color.white)
        val backgroundDrawable = MaterialShapeDrawable()

        backgroundDrawable.fillColor = ColorStateList.valueOf(backgroundColor)
        backgroundDrawable.shadowCompatibilityMode =
            MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT
        backgroundDrawable.elevation = 50f

        binding.root.background = backgroundDrawable
    }

    private fun setupAdapter(selectedItem: BottomBarItem) {
        val adapter = BottomBarItemsAdapter(selectedItem) {
            onItemClicked(it)
        }
        binding.itemsList.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }

    }

}
