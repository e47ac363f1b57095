package com.valnobex.offers.offersList

import com.valnobex.base.extensions.hideSoftInputFromWindow
import com.valnobex.databinding.FragmentAllOffersMyOffersBinding

/**
 * Only acts when the search field has focus, so calling it otherwise does not touch the keyboard.
 */
private fun FragmentAllOffersMyOffersBinding.clearOffersSearchFocusAndHideKeyboard() {
    if (offersSearch.hasFocus()) {
        offersSearch.clearFocus()
        // The window token comes from the root view; the keyboard is hidden after focus is
        // cleared.
        root.context.hideSoftInputFromWindow(root.windowToken)
    }
}
