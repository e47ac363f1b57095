/*
 * Navigates only when a current destination exists and defines the action's ID; otherwise the call
 * does nothing.
 */
package com.valnobex.base.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(
    directions: NavDirections,
) {
    currentDestination?.getAction(directions.actionId)?.run { navigate(directions) }
}
