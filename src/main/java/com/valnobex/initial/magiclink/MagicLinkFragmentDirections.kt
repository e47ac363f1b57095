/*
 * Forwards the login graph's global actions, so this screen can build NavDirections to the PIN,
 * magic-link and join destinations. The private constructor means callers use only the companion
 * functions.
 */
package com.valnobex.initial.magiclink

import androidx.navigation.NavDirections

import com.valnobex.LoginNavGraphDirections

class MagicLinkFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNewUserPinFragment(
            pinToken: String
        ): NavDirections = LoginNavGraphDirections
            .actionGlobalNewUserPinFragment(pinToken)

        fun actionGlobalConfiguredUserPinFragment(
        ): NavDirections = LoginNavGraphDirections
            .actionGlobalConfiguredUserPinFragment()

        fun actionGlobalMagicLinkFragment(
            email: String
        ): NavDirections = LoginNavGraphDirections
            .actionGlobalMagicLinkFragment(email)

        fun actionGlobalJoinFragment(
        ): NavDirections = LoginNavGraphDirections
            .actionGlobalJoinFragment()
    }
}
