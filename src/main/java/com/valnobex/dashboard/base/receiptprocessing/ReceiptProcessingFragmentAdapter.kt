/*
 * Asks for the camera permission when scanReceipt is called. If it is granted, it opens the
 * Microblink camera through MicroblinkCameraAdapter; if not, it shows a dialog that leads the user
 * to the system permission settings. Scan results come back as a Result, which is unwrapped and
 * routed to either onCameraScanSuccess or onCameraScanFailure. Both launchers are registered in
 * init, so the adapter must be built before the fragment reaches STARTED, as
 * registerForActivityResult requires.
 */
package com.valnobex.dashboard.base.receiptprocessing

import android.Manifest.permission.CAMERA
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.valnobex.R
import com.valnobex.base.extensions.navigateToSystemPermissionSettings
import com.valnobex.base.extensions.showDialog
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import java.io.File

/**
 * Adapter responsible for handing the Microblink camera scanning callback to the fragment to which
 * it is bound.
 */
class ReceiptProcessingFragmentAdapter(
    private val fragment: Fragment,
    val onCameraScanSuccess: (List<File>) -> Unit,
    val onCameraScanFailure: (Throwable) -> Unit,
) {
    private val cameraPermissionLauncher: ActivityResultLauncher<String>
    private val microblinkCameraAdapter: MicroblinkCameraAdapter

    init {
        cameraPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isCameraPermissionGranted ->
            if (isCameraPermissionGranted) {
                // This lambda reads microblinkCameraAdapter before it is assigned below. That
                // works because the callback runs only after a permission result arrives, by which
                // time init has finished.
                microblinkCameraAdapter.openMicroblink()
            } else {
                showCameraPermissionMandatoryDialog()
            }
        }

        microblinkCameraAdapter = MicroblinkCameraAdapter(fragment) { result ->
            result
                .onSuccess {
                    onCameraScanSuccess(it)
                }
                .onFailure {
                    // The failure is CameraScanCancelled when the user backs out of the camera,
                    // and UnknownCameraScanFailure otherwise.
                    onCameraScanFailure(it)
                }
        }
    }

    /**
     * Initiates the process of scanning a receipt with the camera.
     */
    fun scanReceipt() {
        // This asks again on every scan. If the permission is already granted, the contract
        // returns true without prompting, so the camera opens directly.
        cameraPermissionLauncher.launch(CAMERA)
    }

    private fun showCameraPermissionMandatoryDialog() {
        val permissionMandatoryDialogParams = DialogParams(
            message = R.string.permission_request_unavailable.toUiText(),
            confirmButtonText = R.string.dialog_confirmation.toUiText(),
            onConfirmClick = { _, _ ->
                fragment.requireContext().navigateToSystemPermissionSettings()
            },
            isCancelable = false,
        )

        fragment.showDialog(permissionMandatoryDialogParams)
    }
}
