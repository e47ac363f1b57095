package com.valnobex.payment.make.steps.available

import android.text.InputFilter
import android.text.Spanned

class PaymentAmountInputFilter : InputFilter {

    /**
     * This method use [PaymentAmountValidation] to block wrong characters from being inputted.
     *
     * @return null when input match validation rule, empty - otherwise
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ) = "${dest.toString().substring(0, dstart)}${source}${
        dest.toString().substring(
            dend,
            dest.toString().length
        )
    }".run {
        // A null return keeps the typed text as is, and an empty string drops it, so an edit that
        // fails validation never reaches the field.
        if (PaymentAmountValidation.isValid(this)) {
            null
        } else {
            ""
        }
    }
}
