/*
 * Connects MoneyInputView to two-way data binding under the "money" attribute. Values from the
 * model go in through setMoney, and getMoney reads the typed text back. The moneyAttrChanged
 * adapter tells the binding when it should do that read: it fires after every text change in the
 * view's inner EditText.
 */
package com.valnobex.base.view.money

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

object MoneyInputBindingAdapter {

    @JvmStatic
    @BindingAdapter("money")
    fun setMoney(moneyInputView: MoneyInputView, money: String?) {
        // The view only calls setText when the text differs, so echoing the same value back does
        // not restart the change cycle.
        moneyInputView.setMoney(money)
    }

    @InverseBindingAdapter(attribute = "money", event = "moneyAttrChanged")
    @JvmStatic
    fun getMoney(moneyInputView: MoneyInputView): String {
        return moneyInputView.getMoney()
    }

    @JvmStatic
    @BindingAdapter("moneyAttrChanged")
    fun setListener(moneyInputView: MoneyInputView, listener: InverseBindingListener?) {
        listener?.let {
            // Any edit triggers onChange, including one made by setMoney, and the binding then
            // pulls the text through getMoney.
            moneyInputView.input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener.onChange()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit
            })
        }
    }
}
