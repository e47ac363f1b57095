/*
 * Applies a bound index to a Spinner, posted to the view's queue so it runs after binding.
 */
package com.valnobex.base.databinding.bindings.spinner

import android.widget.Spinner

class SpinnerBindingImpl : SpinnerBinding {

    override fun setSelection(spinner: Spinner, selectionIndex: Int) {
        spinner.post {
            spinner.setSelection(selectionIndex)
        }
    }
}
