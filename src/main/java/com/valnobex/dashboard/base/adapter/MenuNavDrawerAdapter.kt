/*
 * Backs the navigation drawer menu. Each menu action navigates the given NavController along a
 * global action, while sign-out and close are handed to callbacks from the caller. The observable
 * fields let data binding show the loading state and the user's email.
 */
package com.valnobex.dashboard.base.adapter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.NavController
import com.valnobex.R

class MenuNavDrawerAdapter(
    private val navController: NavController,
    userEmail: String,
    private val onSignOut: () -> Unit,
    private val onClose: () -> Unit,
) {

    /**
     * Starts false, and nothing in this class changes it, so the owner has to set it around
     * sign-out.
     */
    val isSingOutLoading = ObservableBoolean(false)

    val userEmail = ObservableField<String>(userEmail)

    fun settings() {
        navController.navigate(R.id.action_global_settingsFragment)
    }

    fun help() {
        navController.navigate(R.id.action_global_helpFragment)
    }

    fun addPromoCode() {
        navController.navigate(R.id.action_global_addPromoCodeFragment)
    }

    fun about() {
        navController.navigate(R.id.action_global_aboutFragment)
    }

    fun follow() {
        navController.navigate(R.id.action_global_followFragment)
    }

    fun feedback() {
        navController.navigate(R.id.action_global_feedbackFragment)
    }

    fun legal() {
        navController.navigate(R.id.action_global_legalFragment)
    }

    /**
     * Always false, so any binding that reads it gets false.
     */
    val existsAbout: Boolean
        get() = false

    fun signOut() {
        onSignOut()
    }

    fun close() {
        onClose()
    }
}
