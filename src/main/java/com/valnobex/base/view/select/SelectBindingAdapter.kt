/*
 * Lets SelectView's selectValues take part in two-way data binding. The first adapter pushes bound
 * lists into the view, and the second reads them back. The third routes the view's onChange to the
 * binding's listener, so the getter runs after a user picks values.
 */
package com.valnobex.base.view.select

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import kotlin.jvm.JvmStatic

object SelectBindingAdapter {

    @JvmStatic
    @BindingAdapter("selectedValues")
    fun setSelectedValues(selectView: SelectView, selectedValue: List<String>) {
        selectView.selectValues = selectedValue
    }

    @InverseBindingAdapter(attribute = "selectedValues", event = "selectedValuesAttrChanged")
    @JvmStatic
    fun getSelectedValues(selectView: SelectView): List<String> {
        return selectView.selectValues
    }

    @JvmStatic
    @BindingAdapter("selectedValuesAttrChanged")
    fun setListener(selectView: SelectView, listener: InverseBindingListener?) {
        // A null listener leaves the earlier onChange in place.
        if (listener != null) {
            selectView.onChange = { listener.onChange() }
        }
    }
}
