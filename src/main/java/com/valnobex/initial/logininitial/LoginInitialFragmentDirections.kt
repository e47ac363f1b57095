/*
 * Builds NavDirections for each route leaving the initial login screen. The three local actions
 * carry only an action id with no arguments. The global ones delegate to LoginNavGraphDirections
 * and forward pinToken or email as named arguments. The private constructor leaves the companion
 * functions as the only entry points, called on the class name.
 */
package com.valnobex.initial.logininitial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R

public class LoginInitialFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections wraps just the action id, so its arguments bundle is empty.
     */
    public fun actionLoginInitialFragmentToPinLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginInitialFragment_to_pinLoginFragment)

    public fun actionLoginInitialFragmentToFingerprintLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginInitialFragment_to_fingerprintLoginFragment)

    public fun actionLoginInitialFragmentToJoinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginInitialFragment_to_joinFragment)

    /**
     * pinToken is forwarded under the same parameter name to the nav graph's global action.
     */
    public fun actionGlobalNewUserPinFragment(pinToken: String): NavDirections =
        LoginNavGraphDirections.actionGlobalNewUserPinFragment(pinToken = pinToken)

    public fun actionGlobalConfiguredUserPinFragment(): NavDirections =
        LoginNavGraphDirections.actionGlobalConfiguredUserPinFragment()

    public fun actionGlobalMagicLinkFragment(email: String): NavDirections =
        LoginNavGraphDirections.actionGlobalMagicLinkFragment(email = email)

    public fun actionGlobalJoinFragment(): NavDirections =
        LoginNavGraphDirections.actionGlobalJoinFragment()
  }
}
