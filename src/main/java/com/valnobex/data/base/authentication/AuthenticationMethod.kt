/*
 * Authentication choices, each carrying a stored string; DEFAULT and PIN both carry "PIN".
 */
package com.valnobex.data.base.authentication

enum class AuthenticationMethod(val method: String) {
    DEFAULT("PIN"),
    PIN("PIN"),
    FINGERPRINT("FINGERPRINT")
}
