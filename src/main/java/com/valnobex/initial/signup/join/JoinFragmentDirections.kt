/*
 * Builds the navigation actions that leave the join screen. There is one local action that carries
 * an email argument and one local action with no arguments. The rest pass straight through to the
 * login graph's global actions. The constructor and the data class are private, so callers can
 * only use the companion factories.
 */
package com.valnobex.initial.signup.join

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R

class JoinFragmentDirections private constructor() {
  private data class ActionJoinFragmentToMagicLinkFragment(
    val email: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_joinFragment_to_magicLinkFragment

    /**
     * A new Bundle is built on every read; "email" is the key the destination uses to read the
     * value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    fun actionJoinFragmentToMagicLinkFragment(email: String): NavDirections =
        ActionJoinFragmentToMagicLinkFragment(email)

    fun actionJoinFragmentToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_joinFragment_to_onboardingFragment)

    /**
     * These delegate to LoginNavGraphDirections so that global actions can be reached through this
     * screen's directions class.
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
