package com.valnobex.dashboard.base.receiptprocessing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.microblink.CameraScanActivity
import com.microblink.EdgeDetectionConfiguration
import com.microblink.FrameCharacteristics
import com.microblink.Media
import com.microblink.Retailer
import com.microblink.ScanOptions
import com.valnobex.base.extensions.isSuccess
import java.io.File

/**
 * Wraps the Microblink camera integration, and exposes acquired receipts via the provided callback.
 */
class MicroblinkCameraAdapter(
    fragment: Fragment,
    val onResult: (Result<List<File>>) -> Unit,
) {
    private val cameraScanLauncher: ActivityResultLauncher<Intent>
    private val cameraScanActivityIntent: Intent

    init {
        // Activity result registration must happen while the fragment is being created, so this
        // adapter has to be constructed before the fragment reaches STARTED.
        cameraScanLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::processActivityResult,
        )
        // Built once and reused on every launch; requireContext throws if the fragment is not yet
        // attached.
        cameraScanActivityIntent = fragment.requireContext().run {
            Intent(this, CameraScanActivity::class.java).appendExtras()
        }
    }

    /**
     * Launches the Microblink camera.
     */
    fun openMicroblink() {
        cameraScanLauncher.launch(cameraScanActivityIntent)
    }

    private fun Intent.appendExtras() = apply {
        putExtra("bundleExtra", createBundleForCameraScan())
        putExtra("moveCloserMessage", "Focus your receipt within the frame")
    }

    /**
     * Creates the CameraScanActivity arguments bundle for Microblink SDK
     */
    private fun createBundleForCameraScan(): Bundle {
        return bundleOf(
            "scanOptionsExtra" to createCameraScanOptions(),
        )
    }

    /**
     * Creates the camera scanning options for Microblink SDK. Allows controlling the scanning
     * behaviour of the camera.
     */
    private fun createCameraScanOptions(): ScanOptions {
        return ScanOptions.newBuilder()
            .retailer(Retailer.UNKNOWN)
            .frameCharacteristics(getFrameCharacteristics())
            .logoDetection(true)
            .edgeDetectionConfiguration(createEdgeDetectionConfiguration())
            .build()
    }

    /**
     * Configures the edge detection behaviour of the camera.
     */
    private fun createEdgeDetectionConfiguration(): EdgeDetectionConfiguration {
        val edgeDetectionConfiguration = EdgeDetectionConfiguration()

        // Keeps the SDK defaults except for the second and third arguments, which are overridden
        // with 0.0f and Integer.MAX_VALUE.
        return EdgeDetectionConfiguration(
            edgeDetectionConfiguration.frameFrequency(),
            0.0f,
            Integer.MAX_VALUE,
            edgeDetectionConfiguration.framesAboveThresholdLimit(),
            edgeDetectionConfiguration.minimumBlurScore(),
        )
    }

    /**
     * Configures the frame characteristics of the camera.
     */
    private fun getFrameCharacteristics(): FrameCharacteristics {
        // Frames are stored at full quality (100) in internal storage so that the returned files
        // can be read back.
        return FrameCharacteristics.newBuilder()
            .storeFrames(true)
            .compressionQuality(100)
            .externalStorage(false)
            .build()
    }

    /**
     * Handles the camera scanning result.
     */
    private fun processActivityResult(activityResult: ActivityResult) {
        onResult(matchCameraScanResult(activityResult))
    }

    /**
     * Maps the camera scanning result to the scanned receipt images or a failure.
     */
    private fun matchCameraScanResult(activityResult: ActivityResult): Result<List<File>> {
        // A success result can still fail if the intent data or its media extra is missing, or if
        // the media holds no item list.
        return if (activityResult.isSuccess()) {
            activityResult.data?.let { extractReceiptImages(it) }?.let {
                Result.success(it)
            } ?: Result.failure(UnknownCameraScanFailure())
        } else {
            Result.failure(
                when (activityResult.resultCode) {
                    // A user back-out maps to CameraScanCancelled so callers can tell it apart
                    // from real errors; any other non-success code is reported as unknown.
                    Activity.RESULT_CANCELED -> CameraScanCancelled()
                    else -> UnknownCameraScanFailure()
                },
            )
        }
    }

    companion object {
        /**
         * Extracts the receipt images from the camera scan result.
         */
        @Suppress("DEPRECATION")
        fun extractReceiptImages(data: Intent): List<File>? {
            // The non-typed getParcelableExtra is deprecated on newer API levels, which is why the
            // deprecation warning is suppressed here.
            val media: Media? = data.getParcelableExtra("mediaExtra")
            return media?.items()
        }
    }
}
