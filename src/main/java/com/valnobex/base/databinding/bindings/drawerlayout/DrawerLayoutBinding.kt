/*
 * Declares a data binding adapter that opens or closes a DrawerLayout from a boolean attribute.
 */
package com.valnobex.base.databinding.bindings.drawerlayout

import androidx.databinding.BindingAdapter
import androidx.drawerlayout.widget.DrawerLayout

interface DrawerLayoutBinding {

    @BindingAdapter("isOpen")
    fun setIsOpen(drawerLayout: DrawerLayout, isOpen: Boolean)
}
