/*
 * Closed set of one-shot dashboard events; only DeeplinkNavigation carries data, the target
 * NavDirections.
 */
package com.valnobex.dashboard.base

import androidx.navigation.NavDirections

sealed interface DashboardEvent {
    object ShowNavigation : DashboardEvent
    object SignoutSuccess : DashboardEvent
    object SignoutFailure : DashboardEvent
    class DeeplinkNavigation(val navDirections: NavDirections) : DashboardEvent
}
