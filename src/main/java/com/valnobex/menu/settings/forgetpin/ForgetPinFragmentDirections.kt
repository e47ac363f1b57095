/*
 * Builds NavDirections for leaving the forget-PIN screen. Four global actions pass straight
 * through to LoginNavGraphDirections. The one local action, to the magic-link screen, is built
 * here and carries the email in its arguments.
 */
package com.valnobex.menu.settings.forgetpin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
class ForgetPinFragmentDirections private constructor() {
  private data class ActionForgetPinFragmentToMagicLinkFragment(
    val email: String
  ) : NavDirections {
    public override val actionId: Int =
      R.id.action_forgetPinFragment_to_magicLinkFragment

    /**
     * Each read builds a new Bundle that holds the email under the "email" key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    public fun actionGlobalNewUserPinFragment(pinToken: String): NavDirections =
        LoginNavGraphDirections.actionGlobalNewUserPinFragment(pinToken)

    public fun actionGlobalConfiguredUserPinFragment(): NavDirections =
        LoginNavGraphDirections.actionGlobalConfiguredUserPinFragment()

    public fun actionGlobalMagicLinkFragment(email: String): NavDirections =
        LoginNavGraphDirections.actionGlobalMagicLinkFragment(email)

    public fun actionGlobalJoinFragment(): NavDirections =
        LoginNavGraphDirections.actionGlobalJoinFragment()

    public fun actionForgetPinFragmentToMagicLinkFragment(email: String): NavDirections =
        ActionForgetPinFragmentToMagicLinkFragment(email)
  }
}
