/*
 * Builds the navigation actions from the new-user PIN screen: one local action to the
 * fingerprint-enabling screen and four that forward to the login graph's global actions. Each
 * returns a NavDirections that pairs an action id with its argument Bundle for a NavController.
 */
package com.valnobex.initial.signup.pin.newuser

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R

class NewUserPinFragmentDirections private constructor() {
    /**
     * Private, so callers can only get it through the factory below, where isFirstLogin is the
     * only argument.
     */
    private data class ActionNewUserPinFragmentToEnableFingerprintFragment(
        val isFirstLogin: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_newUserPinFragment_to_enableFingerprintFragment

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                // A new Bundle is built on every read, and false is sent when the caller passes
                // nothing.
                __result.putBoolean("isFirstLogin", this.isFirstLogin)
                return __result
            }
    }

    companion object {
        fun actionNewUserPinFragmentToEnableFingerprintFragment(isFirstLogin: Boolean = false):
                NavDirections = ActionNewUserPinFragmentToEnableFingerprintFragment(isFirstLogin)

        fun actionGlobalNewUserPinFragment(pinToken: String):
                NavDirections = LoginNavGraphDirections.actionGlobalNewUserPinFragment(pinToken)

        fun actionGlobalConfiguredUserPinFragment(): NavDirections =
                LoginNavGraphDirections.actionGlobalConfiguredUserPinFragment()

        fun actionGlobalMagicLinkFragment(email: String): NavDirections =
                LoginNavGraphDirections.actionGlobalMagicLinkFragment(email)

        fun actionGlobalJoinFragment(): NavDirections =
                LoginNavGraphDirections.actionGlobalJoinFragment()
    }
}
