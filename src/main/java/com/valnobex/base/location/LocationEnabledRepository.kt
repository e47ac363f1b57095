/*
 * Reads and writes the location-updates on/off flag held by the shared preferences helper.
 */
package com.valnobex.base.location

import com.valnobex.data.base.utils.SharedPreferencesUtils

class LocationEnabledRepository(private val sharedPreferencesUtils: SharedPreferencesUtils) {

    fun isUpdatesEnabled(): Boolean = sharedPreferencesUtils.locationUpdatesEnabled

    fun setUpdatesEnabled(newValue: Boolean) {
        sharedPreferencesUtils.locationUpdatesEnabled = newValue
    }
}
