/*
 * Models a numpad press: either a digit character or one of three action keys.
 */
package com.valnobex.base.view.numpad

sealed class NumpadKey {
    data class Digit(val value: Char) : NumpadKey()

    object Forgot : NumpadKey()

    object Back : NumpadKey()

    object Fingerprint : NumpadKey()
}
