/*
 * Wires the date attribute for two-way binding. setDate pushes the bound value in, setListener
 * makes each change of the view's date call the binding back, and getDate then reads the new
 * value.
 */
package com.valnobex.base.view.datepicker

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.valnobex.utils.PickerDateDto

object DatepickerBindingAdapter {

    @JvmStatic
    @BindingAdapter("date")
    fun setDate(datepickerView: DatepickerView, date: PickerDateDto?) {
        datepickerView.date = date
    }

    @InverseBindingAdapter(attribute = "date", event = "dateAttrChanged")
    @JvmStatic
    fun getDate(datepickerView: DatepickerView): PickerDateDto? = datepickerView.date

    @JvmStatic
    @BindingAdapter("dateAttrChanged")
    fun setListener(datepickerView: DatepickerView, listener: InverseBindingListener?) {
        // A null listener leaves the previous callback in place.
        if (listener != null) {
            datepickerView.onDateChanged = { listener.onChange() }
        }
    }
}
