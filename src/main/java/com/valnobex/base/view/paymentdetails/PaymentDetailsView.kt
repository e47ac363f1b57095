package com.valnobex.base.view.paymentdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valnobex.databinding.ViewPaymentDetailsBinding

/**
 * The payee of a bill. A bill has either a sort code and bank account or an IBAN, so a row whose
 * value is missing is hidden with its label.
 */
class PaymentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views straight to this ConstraintLayout.
     */
    private val binding = ViewPaymentDetailsBinding.inflate(LayoutInflater.from(context), this)

    fun setName(name: String?) {
        // The name is never hidden here, even when null.
        binding.billName.text = name
    }

    fun setSortCode(sortCode: String?) {
        setRow(binding.sortCodeLabel, binding.sortCodeValue, sortCode)
    }

    fun setBankAccount(bankAccount: String?) {
        setRow(binding.bankAccountLabel, binding.bankAccountValue, bankAccount)
    }

    fun setIban(iban: String?) {
        setRow(binding.ibanLabel, binding.ibanValue, iban)
    }

    fun setRef(ref: String?) {
        setRow(binding.refLabel, binding.refValue, ref)
    }

    private fun setRow(label: TextView, valueView: TextView, value: String?) {
        valueView.text = value
        // An empty value hides the row just as null does, but a whitespace-only value is shown.
        // The text is set even while hidden, so a later value shows at once.
        label.isVisible = !value.isNullOrEmpty()
        valueView.isVisible = !value.isNullOrEmpty()
    }
}
