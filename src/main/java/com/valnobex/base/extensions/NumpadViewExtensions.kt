/*
 * Routes numpad key presses to a PIN input view: digits and backspace go to the view, and forgot
 * or fingerprint presses go to caller callbacks.
 */
package com.valnobex.base.extensions

import com.valnobex.base.view.numpad.NumpadKey
import com.valnobex.base.view.numpad.NumpadView
import com.valnobex.base.view.pin.PinInputView

fun NumpadView.bindToPinInput(
    pinInputView: PinInputView?,
    onForgotKey: () -> Unit = {},
    onFingerprintKey: () -> Unit = {},
) {
    // This assignment replaces any earlier listener. With a null pinInputView, digit and back
    // presses do nothing.
    this.onKeyPressed = { key ->
        when (key) {
            is NumpadKey.Digit -> pinInputView?.typeCharacter(key.value)
            is NumpadKey.Back -> pinInputView?.backspace()
            is NumpadKey.Forgot -> onForgotKey()
            is NumpadKey.Fingerprint -> onFingerprintKey()
        }
    }
}
