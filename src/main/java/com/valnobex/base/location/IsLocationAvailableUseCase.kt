/*
 * Reports whether location can be used. It returns true only when fine or coarse location
 * permission is granted and the stored location-updates flag is on.
 */
package com.valnobex.base.location

import android.Manifest
import android.content.Context
import com.valnobex.base.extensions.hasPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class IsLocationAvailableUseCase(
    private val context: Context,
    private val locationEnabledRepository: LocationEnabledRepository
) {

    suspend operator fun invoke(): Boolean {
        // The infix or does not short-circuit, so both permission checks always run.
        val isLocationPermissionGranted = context.hasPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
        ) or context.hasPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The stored flag is read on the IO dispatcher, off the caller's thread.
        val isLocationEnabled = withContext(Dispatchers.IO) {
            locationEnabledRepository.isUpdatesEnabled()
        }
        Timber.d("isLocationEnabled = $isLocationEnabled")
        return (isLocationPermissionGranted && isLocationEnabled)
    }
}
