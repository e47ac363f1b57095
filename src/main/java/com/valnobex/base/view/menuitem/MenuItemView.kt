/*
 * Inflates a menu row layout into this ConstraintLayout and fills its title text and icon from the
 * menuTitle and menuIcon XML attributes once, at construction.
 */
package com.valnobex.base.view.menuitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnobex.R
import com.valnobex.databinding.ViewMenuItemBinding

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewMenuItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // An absent attribute yields null, leaving the text empty or the image unset. The
        // TypedArray is recycled only after both reads.
        context.obtainStyledAttributes(attrs, R.styleable.MenuItemView).run {
            binding.apply {
                menuItemTitleTextView.text = getString(R.styleable.MenuItemView_menuTitle)
                iconImageView.setImageDrawable(getDrawable(R.styleable.MenuItemView_menuIcon))
            }
            recycle()
        }
    }
}
