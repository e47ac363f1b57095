/*
 * Supplies the onboarding screen's own action to the join fragment, plus global login-graph
 * actions that pass straight through to LoginNavGraphDirections.
 */
package com.valnobex.initial.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R

class OnboardingFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty arguments bundle.
         */
        fun actionOnboardingFragmentToJoinFragment(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_onboardingFragment_to_joinFragment
        )

        fun actionGlobalNewUserPinFragment(pinToken: String) =
            LoginNavGraphDirections.actionGlobalNewUserPinFragment(pinToken)

        fun actionGlobalConfiguredUserPinFragment() =
            LoginNavGraphDirections.actionGlobalConfiguredUserPinFragment()

        fun actionGlobalMagicLinkFragment(email: String) =
            LoginNavGraphDirections.actionGlobalMagicLinkFragment(email)

        fun actionGlobalJoinFragment() = LoginNavGraphDirections.actionGlobalJoinFragment()
    }
}
