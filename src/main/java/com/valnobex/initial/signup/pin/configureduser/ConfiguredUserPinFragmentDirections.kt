/*
 * Supplies the navigation actions that leave the configured-user PIN screen, each returned as a
 * NavDirections value for a NavController to follow. Local actions carry an action id from R, and
 * the fingerprint step also carries a boolean argument. Global actions are forwarded to
 * LoginNavGraphDirections so this screen offers them under its own names. The private constructor
 * leaves the companion as the only entry point.
 */
package com.valnobex.initial.signup.pin.configureduser

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R

class ConfiguredUserPinFragmentDirections private constructor() {
  /**
   * A data class, so two directions with the same flag compare equal; isFirstLogin is false when
   * the caller omits it.
   */
  private data class ActionConfiguredUserPinFragmentToEnableFingerprintFragment(
    val isFirstLogin: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_configuredUserPinFragment_to_enableFingerprintFragment

    /**
     * Built on each read, so every access returns a new Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // For isFirstLogin = true the bundle holds the key "isFirstLogin" mapped to true, which
        // the destination reads by that exact name.
        result.putBoolean("isFirstLogin", this.isFirstLogin)
        return result
      }
  }

  companion object {
    fun actionConfiguredUserPinFragmentToEnableFingerprintFragment(isFirstLogin: Boolean = false):
        NavDirections = ActionConfiguredUserPinFragmentToEnableFingerprintFragment(isFirstLogin)

    fun actionConfiguredUserPinFragmentToJoinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_configuredUserPinFragment_to_joinFragment)

    fun actionConfiguredUserPinFragmentToForgetPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_configuredUserPinFragment_to_forgetPinFragment)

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
