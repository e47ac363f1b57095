/*
 * Lists the failures a PIN update can return: only a wrong old PIN.
 */
package com.valnobex.domain.pin.model

enum class PinErrorType {
    INVALID_OLD_PIN;

    companion object
}
