/*
 * Fetches one high-accuracy current location from the fused provider, turns the callback-based
 * task into a suspend call on the IO dispatcher, and posts the coordinates through the customer
 * model. The lookup must finish before anything is sent, and a null location skips the send.
 */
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
     * Location permission is not checked here, so callers must already hold it before invoking.
     */
    @SuppressLint("MissingPermission")
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // A failed lookup resumes with null so that nothing is sent.
            suspendCancellableCoroutine<Location?> { cont ->
                // Each lookup uses its own token source, so cancelling one lookup leaves later
                // lookups through this instance unaffected.
                val cancellationTokenSource = CancellationTokenSource()
                fusedLocationProviderClient
                    .getCurrentLocation(PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                    .addOnSuccessListener { location ->
                        Timber.d("location = $location")
                        // If the coroutine was cancelled before this result arrives, the handler
                        // cancels the token instead of delivering the location.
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
            // This runs only for a non-null location; only latitude and longitude are sent, and
            // all other Location fields are dropped.
            customerModel.sendLocation(
                LocationRequestBody(
                    latitude = latitude,
                    longitude = longitude,
                ),
            )
        }
    }
}
