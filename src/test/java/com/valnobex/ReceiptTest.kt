/*
 * Exercises the dashboard's add-receipt flow: the hub with the customer's dedicated mail address,
 * the clipboard and the mail-app chooser, camera launch and permission denial, the processing
 * screen fed with receipt files through navigation, and the mapping of server verdicts to error
 * types and results. Most tests start with openAddReceipt, which signs in and moves from the
 * wallet to the add-receipt destination. process then navigates to processing with a bundle from
 * photos, and idleWhilePolling waits while real time passes so that the app's polling delays
 * elapse. One test replaces the receipt repository in Koin with a recording delegate, and the last
 * two check mapping functions and the receipt SDK without a licence.
 */
package com.valnobex

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.microblink.CameraScanActivity
import com.microblink.NativeLibraryLoader
import com.microblink.ReceiptSdk
import com.microblink.SdkNotInitializedException
import com.microblink.internal.Validate
import com.valnobex.base.view.IndicatorDrawable
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseForReceiptEntity
import com.valnobex.domain.receipt.model.ReceiptModel
import com.valnobex.domain.receipt.repository.ReceiptRepository
import com.valnobex.domain.receipt.entity.ReceiptEntity
import com.valnobex.receipt.AddReceiptFragmentDirections
import com.valnobex.receipt.processing.ProcessingResult
import com.valnobex.receipt.processing.ReceiptProcessingBundle
import com.valnobex.receipt.processing.error.ProcessingErrorType
import java.io.File
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class ReceiptTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the token is read after signedInCustomer has stored it.
     */
    private val token get() = SharedPreferencesUtils(app).token

    /**
     * Id of the nav host's current destination, or null while none is set.
     */
    private fun DashboardActivity.destination() = navController(R.id.fragment_container).currentDestination?.id

    /**
     * The screen currently shown in the nav host, as its primary navigation fragment; null if the
     * host fragment is not found.
     */
    private fun DashboardActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Text of every TextView under view, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Like idleUntil, but the main looper's clock moves with real time, so the app's polling delays elapse. */
    private fun idleWhilePolling(millis: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        // Each pass sleeps 10 ms of real time and advances the main looper by the same 10 ms. The
        // loop ends at the deadline or as soon as done holds.
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        // Checked once more so that a condition met during the last pass still counts.
        return done()
    }

    /** Signs in, opens the dashboard and taps "add" on the wallet, as the user would. */
    private fun openAddReceipt(): DashboardActivity {
        signedInCustomer()
        val activity = dashboard()
        assertTrue(idleUntil { activity.destination() == R.id.walletFragment })
        activity.findViewById<View>(R.id.add_button).performClick()
        // The add button on the wallet leads to the add-receipt destination, where process must
        // start.
        assertTrue(idleUntil { activity.destination() == R.id.addReceiptFragment })
        return activity
    }

    /** Photos of a receipt as the camera would leave them in the app's storage. */
    private fun photos(vararg pages: String): ReceiptProcessingBundle =
        ReceiptProcessingBundle(pages.mapIndexed { i, text ->
            File(app.filesDir, "receipt_${System.nanoTime()}_$i.jpg").apply { writeText(text) }
        })

    /**
     * Goes from add-receipt straight to processing with the bundle, without the camera. The action
     * starts at the add-receipt destination, so the controller has to be there first, as
     * openAddReceipt ensures.
     */
    private fun process(activity: DashboardActivity, bundle: ReceiptProcessingBundle) {
        activity.navController(R.id.fragment_container).navigate(
            AddReceiptFragmentDirections.actionAddReceiptFragmentToReceiptProcessingFragment(bundle)
        )
    }

    @Test
    fun hubShowsTheDedicatedAddressTheMailAppAndMyOffersCount() {
        signedInCustomer()
        val customer = call("GET", "customer/current", authToken = token)
        val offerId = call("GET", "search/offers").getAsJsonArray("offers")[0].asJsonObject.get("id").asLong
        // Links the first offer found by search to this customer, so that the offers button later
        // shows a count of one.
        call("POST", "merchant/offer/$offerId/customer/${customer.get("id").asString}", authToken = token)
        val activity = dashboard()
        assertTrue(idleUntil { activity.destination() == R.id.walletFragment })
        activity.findViewById<View>(R.id.add_button).performClick()
        // The hub must show the customer's dedicated address as the server reports it.
        val address = customer.get("valnobexCustomerEmail").asString
        // A lambda, so the view is looked up afresh on each check until the screen exists; the
        // safe calls allow for its absence.
        val addressView = { activity.findViewById<TextView>(R.id.mail_address_text_view) }
        assertTrue(idleUntil { addressView()?.text?.toString() == address })
        assertTrue(activity.findViewById<TextView>(R.id.hint_text_view).text.isNotBlank())

        // Tapping the address copies it to the clipboard and confirms this with a toast.
        addressView().performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        val offersButton = activity.findViewById<MaterialButton>(R.id.yourOffersButton)
        // compoundDrawables index 2 is the right-hand drawable; its indicator text counts the one
        // offer linked above.
        assertTrue(idleUntil { (offersButton.compoundDrawables[2] as? IndicatorDrawable)?.indicatorText == "1" })

        // No mail app: the app says so; with one installed, it is offered.
        activity.findViewById<View>(R.id.sendConfirmationButton).performClick()
        // No app handles mailto yet, so the button only shows this toast.
        assertEquals(app.getString(R.string.no_email_apps_installed), ShadowToast.getTextOfLatestToast())
        val mail = "com.example.mail"
        // A fake mail app is registered both for a mailto SENDTO intent and for a launcher intent
        // in its own package.
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = mail; name = "$mail.Main" } }
        shadowOf(app.packageManager).apply {
            addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), info)
            addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(mail), info)
        }
        activity.findViewById<View>(R.id.sendConfirmationButton).performClick()
        // This time the tap starts a chooser, and its initial intents name only the registered
        // package.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val offered = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { (it as Intent).`package` }
        assertEquals(listOf(mail), offered)
    }

    @Test
    fun scanOpensTheSdkCameraWhichStopsAtTheLicenceCheckAndTheAppShowsTheScanFailure() {
        val activity = openAddReceipt()
        // With the camera granted, the tap starts the scan activity for a result instead of asking
        // for permission.
        shadowOf(app).grantPermissions(CAMERA)
        activity.findViewById<View>(R.id.addReceiptButton).performClick()
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraScanActivity::class.java.name, started.intent.component!!.className)

        // The SDK's camera screen, started as Android would start it: no licence, so it ends at once.
        val camera = Robolectric.buildActivity(CameraScanActivity::class.java, started.intent).setup().get()
        // Without a licence the SDK is not initialised, so the camera screen finishes during
        // setup.
        assertFalse(ReceiptSdk.isInitialized())
        assertTrue(camera.isFinishing)
        // The toast text begins with the exception's class name.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(SdkNotInitializedException::class.java.simpleName))
        val result = shadowOf(camera)
        // The activity still reports RESULT_OK, but its result carries no mediaExtra.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(null, result.resultIntent?.getParcelableExtra<android.os.Parcelable>("mediaExtra"))

        // The result is handed back to the dashboard as Android would deliver it, and the app
        // turns it into the unknown processing error.
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
        assertTrue(idleUntil { activity.destination() == R.id.receiptProcessingErrorFragment })
        assertEquals(
            app.getString(R.string.receipt_processing_error_unknown),
            activity.findViewById<TextView>(R.id.message_text_view).text.toString(),
        )
    }

    @Test
    fun deniedCameraShowsTheDialogThatLeadsToTheSettings() {
        val activity = openAddReceipt()
        // With the camera denied, the tap asks for the permission, and the request is recorded.
        shadowOf(app).denyPermissions(CAMERA)
        activity.findViewById<View>(R.id.addReceiptButton).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(CAMERA), request.requestedPermissions.toList())
        // The denial is delivered by calling onRequestPermissionsResult with the recorded request
        // code and permissions.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        idleFor(100)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.permission_request_unavailable), shadowOf(dialog).message.toString())
        // The dialog's positive button opens the app-details settings screen for this package,
        // with data "package:<name>".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(100)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.data.toString())
    }

    @Test
    fun photosOfAReceiptAreUploadedProcessedAndShownInTransactions() {
        val activity = openAddReceipt()
        // nanoTime keeps the shop name unique, so a match can only come from this receipt.
        val shop = "Corner shop ${System.nanoTime()}"
        // Two pages: the first carries the shop and today's date, the second the total.
        process(activity, photos("SHOP: $shop\nDATE ${LocalDate.now()}", "TOTAL 12.34"))
        // Waits with real time passing until processing has finished and the success dialog shows.
        assertTrue(idleWhilePolling { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.receipt_success_dialog_title), shadowOf(dialog).title.toString())
        // Its positive button leads to the purchases destination, where the new purchase must
        // appear.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { activity.destination() == R.id.purchaseFragment })
        assertTrue(idleUntil { texts(activity.shown()!!.requireView()).any { it.contains(shop) } })

        // The server's purchase list must hold both the shop and the total from the two pages.
        val purchases = call("GET", "purchase/purchases", authToken = token).toString()
        assertTrue(purchases, purchases.contains(shop) && purchases.contains("12.34"))
    }

    @Test
    fun aPageThatFailsToUploadKeepsTheReceiptFromBeingConfirmed() {
        val activity = openAddReceipt()
        val confirmed = mutableListOf<String>()
        // The repository already in Koin becomes the delegate, so every call except confirmReceipt
        // reaches it unchanged.
        val receipts = getKoin().get<ReceiptRepository>()
        // Replaces the definitions after the dashboard is open and before processing starts.
        loadKoinModules(module {
            single<ReceiptRepository> {
                object : ReceiptRepository by receipts {
                    override suspend fun confirmReceipt(receiptId: String) {
                        confirmed += receiptId
                        receipts.confirmReceipt(receiptId)
                    }
                }
            }
            // ReceiptModel is declared again so that any model built from now on gets the wrapped
            // repository from get().
            single { ReceiptModel(get()) }
        })
        // The second page is gone from storage by the time it is uploaded.
        val bundle = photos("SHOP: Lost page ${System.nanoTime()}", "TOTAL 12.34")
        // photosFiles keeps the pages in order, so index 1 is the second page.
        bundle.photosFiles[1].delete()
        process(activity, bundle)
        // Waits for the first toast after processing starts.
        assertTrue(idleWhilePolling { ShadowToast.getTextOfLatestToast() != null })
        // Then waits a further two seconds on a condition that never holds, so that any later
        // toast or confirmation has time to occur before the assertions.
        idleWhilePolling(2000) { false }
        assertEquals(app.getString(R.string.unknown_error_message), ShadowToast.getTextOfLatestToast())
        // confirmReceipt was not called for any receipt.
        assertEquals(emptyList<String>(), confirmed)
    }

    @Test
    fun aRejectedReceiptShowsItsErrorAndGoesBackToTheWallet() {
        val activity = openAddReceipt()
        // A single page with no total on it.
        process(activity, photos("SHOP: Nowhere ${System.nanoTime()}\nno amount printed"))
        assertTrue(idleWhilePolling { activity.destination() == R.id.receiptProcessingErrorFragment })
        assertEquals(
            app.getString(R.string.receipt_processing_error_total_not_recognized),
            activity.findViewById<TextView>(R.id.message_text_view).text.toString(),
        )
        // OK on the error screen goes back to the wallet.
        activity.findViewById<View>(R.id.ok_button).performClick()
        assertTrue(idleUntil { activity.destination() == R.id.walletFragment })
    }

    @Test
    fun errorTypesFollowTheServersVerdict() {
        // Builds a receipt with the given status and rejection reason.
        fun receipt(status: String, reason: String?) = ReceiptEntity("1", "", status, emptyList(), reason)
        // A DUPLICATED status gives DUPLICATED_RECEIPT even though the reason says NO_PRODUCTS, so
        // the status decides before the reason does.
        assertEquals(ProcessingErrorType.DUPLICATED_RECEIPT, ProcessingErrorType.fromReceipt(receipt("DUPLICATED", "NO_PRODUCTS")))
        // For a REJECTED receipt each reason maps to its own type, DUPLICATE_MB also to
        // DUPLICATED_RECEIPT, and a null reason to UNKNOWN. The reason serves as the assertion
        // message.
        mapOf(
            "PURCHASE_DATE_NOT_RECOGNIZED" to ProcessingErrorType.DATE_NOT_RECOGNIZED,
            "TOTAL_NOT_RECOGNIZED" to ProcessingErrorType.TOTAL_NOT_RECOGNIZED,
            "RECEIPT_NOT_RECOGNIZED" to ProcessingErrorType.RECEIPT_NOT_RECOGNIZED,
            "DUPLICATE_MB" to ProcessingErrorType.DUPLICATED_RECEIPT,
            "NO_PRODUCTS" to ProcessingErrorType.NO_PRODUCTS,
            null to ProcessingErrorType.UNKNOWN,
        ).forEach { (reason, type) -> assertEquals(reason, type, ProcessingErrorType.fromReceipt(receipt("REJECTED", reason))) }

        // Wraps a purchase status in the result of processing a receipt.
        fun purchase(status: PurchaseEntity.Status) = ProcessingResult.fromPurchase(PurchaseForReceiptEntity(status))
        // Both PENDING and AVAILABLE count as success.
        assertEquals(ProcessingResult.Success, purchase(PurchaseEntity.Status.PENDING))
        assertEquals(ProcessingResult.Success, purchase(PurchaseEntity.Status.AVAILABLE))
        // Every other status listed is an error, and REJECTED maps to UNKNOWN rather than to a
        // type of its own.
        mapOf(
            PurchaseEntity.Status.OUTDATED to ProcessingErrorType.OUTDATED,
            PurchaseEntity.Status.FUTURE_DATE to ProcessingErrorType.FUTURE_DATE,
            PurchaseEntity.Status.REJECTED to ProcessingErrorType.UNKNOWN,
        ).forEach { (status, type) ->
            assertEquals(type, (purchase(status) as ProcessingResult.Error).processingErrorType)
        }
    }

    @Test
    fun withoutALicenceTheSdkStaysUninitialisedAndItsGateRefuses() {
        var refused: Exception? = null
        // refused is checked right after this call, so the test expects the callback to run before
        // sdkInitialize returns.
        ReceiptSdk.sdkInitialize(app, object : com.microblink.InitializeCallback {
            override fun onInitialized() = fail("initialised without a licence")
            override fun onException(e: com.microblink.ReceiptSdkException) { refused = e }
        })
        // Without a licence the callback receives SdkNotInitializedException, and onInitialized
        // fails the test if it is called.
        assertTrue(refused is SdkNotInitializedException)
        assertFalse(ReceiptSdk.isInitialized())
        // The native library stays unloaded, and its load error is recorded.
        assertFalse(NativeLibraryLoader.isNativeLibraryLoaded())
        assertNotNull(NativeLibraryLoader.nativeLibraryLoadError())
        try {
            // Must throw SdkNotInitializedException. Any other exception escapes and fails the
            // test, and a normal return reaches fail.
            Validate.sdkInitialized()
            fail("the gate let an uninitialised SDK through")
        } catch (expected: SdkNotInitializedException) {
        }
    }
}
