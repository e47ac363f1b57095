/*
 * Builds the navigation targets available from the fingerprint login screen. There is one local
 * action to PIN login, and the global login-graph actions are delegated to
 * LoginNavGraphDirections, which receives any pinToken or email unchanged. The private constructor
 * means these are used only through the companion.
 */
package com.valnobex.initial.signin.fingerprint

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R

class FingerprintLoginFragmentDirections private constructor() {
  companion object {
    /**
     * This action carries no arguments, so an ActionOnlyNavDirections with just the action id is
     * enough.
     */
    fun actionFingerprintLoginFragmentToPinLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fingerprintLoginFragment_to_pinLoginFragment)

    fun actionGlobalNewUserPinFragment(pinToken: String): NavDirections =
        LoginNavGraphDirections.actionGlobalNewUserPinFragment(pinToken)

    fun actionGlobalConfiguredUserPinFragment(): NavDirections =
        LoginNavGraphDirections.actionGlobalConfiguredUserPinFragment()

    fun actionGlobalMagicLinkFragment(email: String): NavDirections =
        LoginNavGraphDirections.actionGlobalMagicLinkFragment(email)

    fun actionGlobalJoinFragment(): NavDirections =
        LoginNavGraphDirections.actionGlobalJoinFragment()
  }
}
