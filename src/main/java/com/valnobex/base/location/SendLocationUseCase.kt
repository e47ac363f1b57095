package com.valnobex.base.location

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.tasks.CancellationTokenSource
import com.valnobex.domain.customer.entity.LocationRequestBody
import com.valnobex.domain.customer.model.CustomerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

class SendLocationUseCase(
    private val customerModel: CustomerModel,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) {

    /**
     * One token source lives for the whole use case, so once cancelled it stays cancelled and
     * later lookups through this instance start with a cancelled token.
     */
    private val cancellationTokenSource = CancellationTokenSource()

    /**
     * Callers must hold a location permission before invoking.
     */
    @SuppressLint("MissingPermission")
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // A failed lookup resumes with null so that nothing is sent.
            suspendCancellableCoroutine<Location?> { cont ->
                fusedLocationProviderClient
                    .getCurrentLocation(PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                    .addOnSuccessListener { location ->
                        Timber.d("location = $location")
                        // The lambda runs only if the coroutine was cancelled before this value
                        // arrived; it then cancels the pending location request.
                        cont.resume(location) {
                            cancellationTokenSource.cancel()
                        }
                    }
                    .addOnFailureListener { e ->
                        Timber.e(e)
                        cont.resume(null) {
                            cancellationTokenSource.cancel()
                        }
                    }
            }
        }?.run {
            // Runs only for a non-null location, so a failed or empty lookup sends nothing.
            customerModel.sendLocation(
                LocationRequestBody(
                    latitude = latitude,
                    longitude = longitude,
                ),
            )
        }
    }
}
