/*
 * Declares the data-binding adapter that sets a Spinner's selected position from a layout value.
 */
package com.valnobex.base.databinding.bindings.spinner

import android.widget.Spinner

import androidx.databinding.BindingAdapter

interface SpinnerBinding {

    @BindingAdapter("selection")
    fun setSelection(spinner: Spinner, selectionIndex: Int): Unit
}
