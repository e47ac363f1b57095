/*
 * The date property is the single store. The dialog's pick, setDate from binding and any direct
 * assignment all go through its setter, which writes the text and fires onDateChanged.
 */
package com.valnobex.base.view.datepicker

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valnobex.databinding.ViewDatepickerBinding
import com.valnobex.utils.PickerDateDto

/**
 * A read-only date field; a tap opens a date picker. android:hint is shown on the field.
 */
class DatepickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDatepickerBinding.inflate(LayoutInflater.from(context), this, true)

    var onDateChanged: () -> Unit = {}

    /**
     * Setting an equal date changes nothing, so a two-way binding does not loop.
     */
    var date: PickerDateDto? = null
        set(value) {
            if (value == field) return
            field = value
            binding.datepickerInput.setText(value?.toText())
            onDateChanged()
        }

    init {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply {
            binding.datepickerContainer.hint = getText(0)
            // The typed array must be recycled once the hint is read.
            recycle()
        }
        binding.datepickerInput.setOnClickListener { openDatePicker() }
    }

    private fun openDatePicker() {
        // With no date set, the dialog opens on PickerDateDto.TODAY. The dialog's month is
        // zero-based (0 is January), and the picked month is stored unchanged, so reopening shows
        // the same date.
        val shownDate = date ?: PickerDateDto.TODAY
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth -> date = PickerDateDto(dayOfMonth, month, year) },
            shownDate.year,
            shownDate.month,
            shownDate.dayOfMonth
        ).show()
    }
}
