/*
 * Raise a boolean flag while a block runs, lower it afterwards and return the block's result.
 */
package com.valnobex.base.extensions

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

inline fun <R> ObservableBoolean.toggleWith(block: () -> R): R {
    this.set(true)
    // False is set only when block returns normally.
    val r = block()
    this.set(false)
    return r
}

inline fun <R> MutableLiveData<Boolean>.use(block: () -> R): R {
    this.value = true
    val r = block()
    this.value = false
    return r
}
