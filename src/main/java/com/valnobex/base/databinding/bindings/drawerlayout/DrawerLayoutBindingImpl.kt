/*
 * Implements the isOpen adapter by opening or closing the drawer on the end edge, which follows
 * the layout direction.
 */
package com.valnobex.base.databinding.bindings.drawerlayout

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class DrawerLayoutBindingImpl : DrawerLayoutBinding {

    override fun setIsOpen(drawerLayout: DrawerLayout, isOpen: Boolean) {
        if (isOpen) {
            drawerLayout.openDrawer(GravityCompat.END)
        } else {
            drawerLayout.closeDrawer(GravityCompat.END)
        }
    }

}
