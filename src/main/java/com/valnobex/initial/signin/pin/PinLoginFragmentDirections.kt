/*
 * Builds the navigation targets that the PIN login screen can leave to. The two actions local to
 * this screen wrap resource ids in ActionOnlyNavDirections with no arguments. The global ones
 * delegate to LoginNavGraphDirections and pass along a PIN token or email where the target needs
 * one.
 */
package com.valnobex.initial.signin.pin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R

/**
 * With a private constructor and no instance members, callers use only the companion functions.
 */
class PinLoginFragmentDirections private constructor() {
    companion object {
        fun actionPinLoginFragmentToJoinFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pinLoginFragment_to_joinFragment)

        fun actionPinLoginFragmentToForgetPinFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pinLoginFragment_to_forgetPinFragment)

        fun actionGlobalNewUserPinFragment(pinToken: String): NavDirections =
            LoginNavGraphDirections.actionGlobalNewUserPinFragment(pinToken)

        fun actionGlobalConfiguredUserPinFragment(): NavDirections =
            LoginNavGraphDirections.actionGlobalConfiguredUserPinFragment()

        fun actionGlobalMagicLinkFragment(email: String): NavDirections =
            LoginNavGraphDirections.actionGlobalMagicLinkFragment(email)

        fun actionGlobalJoinFragment(): NavDirections = LoginNavGraphDirections.actionGlobalJoinFragment()
    }
}
