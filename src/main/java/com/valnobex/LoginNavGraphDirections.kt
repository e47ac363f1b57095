/*
 * Builds NavDirections for the login graph's global actions. The PIN-setup action and the
 * magic-link action each carry one String argument through a private data class, and the other two
 * actions carry only an action id. Companion factories are the only way to get these objects.
 */
package com.valnobex

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class LoginNavGraphDirections private constructor() {
  /**
   * pinToken is stored unchanged with putString under key pinToken. Data-class equality compares
   * the token, so two directions with the same token are equal.
   */
  private data class ActionGlobalNewUserPinFragment(
    public val pinToken: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_newUserPinFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pinToken", this.pinToken)
        return result
      }
  }

  /**
   * The email is not checked or altered here. It is written with putString under key email each
   * time arguments is read.
   */
  private data class ActionGlobalMagicLinkFragment(
    public val email: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_magicLinkFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionGlobalNewUserPinFragment(pinToken: String): NavDirections =
        ActionGlobalNewUserPinFragment(pinToken)

    public fun actionGlobalConfiguredUserPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_configuredUserPinFragment)

    public fun actionGlobalMagicLinkFragment(email: String): NavDirections =
        ActionGlobalMagicLinkFragment(email)

    public fun actionGlobalJoinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_joinFragment)
  }
}
