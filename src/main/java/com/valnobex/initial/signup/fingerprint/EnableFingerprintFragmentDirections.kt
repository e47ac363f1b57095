/*
 * Exposes the login graph's global actions for this screen. Each function passes its arguments to
 * LoginNavGraphDirections unchanged, and the private constructor leaves only the companion
 * functions usable.
 */
package com.valnobex.initial.signup.fingerprint

import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections

class EnableFingerprintFragmentDirections private constructor() {
  companion object {
    /**
     * The pinToken is passed through as given.
     */
    fun actionGlobalNewUserPinFragment(pinToken: String): NavDirections =
        LoginNavGraphDirections.actionGlobalNewUserPinFragment(pinToken)

    fun actionGlobalConfiguredUserPinFragment(): NavDirections =
        LoginNavGraphDirections.actionGlobalConfiguredUserPinFragment()

    fun actionGlobalMagicLinkFragment(email: String): NavDirections =
        LoginNavGraphDirections.actionGlobalMagicLinkFragment(email)

    fun actionGlobalJoinFragment(): NavDirections = LoginNavGraphDirections.actionGlobalJoinFragment()
  }
}
