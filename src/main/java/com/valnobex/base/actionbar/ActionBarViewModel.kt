/*
 * Declares observable action bar state for data binding, with flags hidden by default and actions
 * that do nothing.
 */
package com.valnobex.base.actionbar

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

interface ActionBarViewModel {

    val actionBarTitle: ObservableField<String>

    /**
     * Each read builds a new false ObservableBoolean, so a value set on it is not kept.
     */
    val actionBarBackVisible: ObservableBoolean
        get() = ObservableBoolean(false)

    val actionBarCloseVisible: ObservableBoolean
        get() = ObservableBoolean(false)

    val actionBarLogoutVisible: ObservableBoolean
        get() = ObservableBoolean(false)

    fun actionBarBackAction() {}

    fun actionBarLogoutAction() {}
}
