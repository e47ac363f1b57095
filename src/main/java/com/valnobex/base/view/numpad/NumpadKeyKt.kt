/*
 * Wraps a character as a digit key and throws IllegalArgumentException if it is not a digit.
 */
@file:JvmName("NumpadKeyKt")

package com.valnobex.base.view.numpad

fun Char.toNumpadKey(): NumpadKey.Digit {
    require(this.isDigit())
    return NumpadKey.Digit(this)
}
