/*
 * Robolectric tests for the receipt SDK's building blocks. Option and media objects are built,
 * sent through a Parcel and read back. CameraScanPresenter is driven against a proxy view that
 * logs every call. The frame repository and the token cache are reached by reflection through sdk
 * and call. SDK Tasks are awaited by idling the main looper with idleUntil. The repository test
 * needs the upload host to be unreachable. It switches the SDK's static offline flag inside
 * try/finally so the flag is reset even when an assertion fails.
 */
package com.valnobex

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.Task
import com.microblink.AccessToken
import com.microblink.EdgeDetectionConfiguration
import com.microblink.FrameCharacteristics
import com.microblink.Media
import com.microblink.MerchantConfiguration
import com.microblink.ReceiptSdk
import com.microblink.Retailer
import com.microblink.ScanOptions
import com.microblink.Slug
import com.microblink.hardware.SuccessCallback
import com.microblink.hardware.camera.VideoResolutionPreset
import com.microblink.internal.view.presenter.CameraScanContract
import com.microblink.internal.view.presenter.CameraScanPresenter
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The SDK's rules that run without a licence (the scan path up to the gate is in ReceiptTest). */
class SdkTest : AppTest() {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // FrameUploadRepository, AccessTokenCache and AccessTokenManager's constructor are package-private.
    private fun sdk(cls: String, type: Class<*>, arg: Any): Any =
        Class.forName("com.microblink.$cls").getDeclaredConstructor(type).also { it.isAccessible = true }.newInstance(arg)

    /**
     * Looks only at methods declared on the object's own class, not inherited ones. It takes the
     * first one whose name and argument count match, so overloads with the same arity cannot be
     * told apart. Argument types are left for invoke to check, and a void method gives null.
     */
    private fun Any.call(name: String, vararg args: Any?): Any? =
        javaClass.declaredMethods.first { it.name == name && it.parameterCount == args.size }
            .also { it.isAccessible = true }.invoke(this, *args)

    private fun <T : Parcelable> T.parcelled(): T = Parcel.obtain().run {
        // Writes the object together with its class name, so readParcelable can find its CREATOR
        // using the class loader passed below.
        writeParcelable(this@parcelled, 0)
        // Rewinds to the start; without this the read would begin at the end of what was just
        // written.
        setDataPosition(0)
        // The !! turns a parcel that reads back null into a test failure. recycle runs only after
        // the read has succeeded.
        readParcelable<T>(this@parcelled.javaClass.classLoader)!!.also { recycle() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Task<*>.done(): T {
        // Idles for up to 20 s. The cast is unchecked, so a wrong T only fails where the caller
        // uses the value. Task.getResult also throws if the task failed rather than completed.
        assertTrue("task did not finish", idleUntil(20000) { isComplete })
        return result as T
    }

    @Test
    fun scanOptionsAndMediaKeepWhatTheScanReadsThroughAParcel() {
        val frames = FrameCharacteristics.newBuilder().storeFrames(true).externalStorage(true).compressionQuality(70)
            .compressFormat(Bitmap.CompressFormat.PNG).videoResolutionPreset(VideoResolutionPreset.VIDEO_RESOLUTION_1080p).build()
        // Every field is given a non-default value before the round trip, so each assertion below
        // shows that field survives the Parcel.
        val options = ScanOptions.newBuilder().retailer(Retailer.ALBERTSONS_2).countryCode("AU")
            .merchantConfiguration(MerchantConfiguration().googlePhoneLookup(true).yelpPhoneLookup(false).googleAddressLookup(true))
            .frameCharacteristics(frames).edgeDetectionConfiguration(EdgeDetectionConfiguration(5, 0.5f, Int.MAX_VALUE, 3, 41))
            .detectDuplicates(true).validatePromotions(true).promotionSlugs(listOf(Slug("a"), Slug("b"))).sensitive(true)
            .build().parcelled()
        assertEquals(Retailer.ALBERTSONS_2, options.retailer())
        assertEquals(20, options.bannerId(99))
        assertEquals("AU", options.countryCode())
        with(options.merchantConfiguration()) { assertTrue(googlePhoneLookup() && !yelpPhoneLookup() && googleAddressLookup()) }
        with(options.edgeDetectionConfiguration()) {
            assertEquals(listOf(5, Int.MAX_VALUE, 3, 41), listOf(frameFrequency(), framesWithNoEdgesLimit(), framesAboveThresholdLimit(), minimumBlurScore()))
            assertEquals(0.5f, edgeContentThreshold(), 0f)
        }
        // returnVoidedProducts was never set, so this also checks its default is false.
        assertTrue(options.detectDuplicates() && !options.returnVoidedProducts() && options.validatePromotions() && options.sensitive())
        assertEquals(listOf("a", "b"), options.promotionSlugs().map { it.slug() })
        assertTrue(options.storeFrames() && options.externalStorage())
        with(options.frameCharacteristics()) {
            assertEquals(".png", toExtension())
            assertEquals(70, compressionQuality())
            assertEquals(VideoResolutionPreset.VIDEO_RESOLUTION_1080p, videoResolutionPreset())
        }

        // Unset fields come back as the defaults the scan falls back to.
        val plain = ScanOptions.newBuilder().retailer(Retailer.UNKNOWN).build().parcelled()
        assertEquals(99, plain.bannerId(99))
        assertEquals("", plain.countryCode())
        assertNull(plain.promotionSlugs())
        assertFalse(plain.storeFrames() || plain.externalStorage())
        with(plain.frameCharacteristics()) {
            assertEquals(listOf(".jpg", 100, VideoResolutionPreset.VIDEO_RESOLUTION_720p), listOf(toExtension(), compressionQuality(), videoResolutionPreset()))
        }

        val files = listOf(File("/data/b_captured_2.png"), File("/data/a_captured_1.jpg"))
        val media = Media(files).parcelled()
        assertEquals(files, media.items())
        // A fresh Media over the same list equals the one read back, so equality depends on
        // content, not identity.
        assertEquals(Media(files), media)
    }

    @Test
    fun frameCharacteristicsRefuseBadSettingsAndPickTheFileExtension() {
        val b = FrameCharacteristics::newBuilder
        // Each builder must throw IllegalArgumentException from build. If one does not, fail
        // throws an AssertionError, which this catch does not take, so the test fails.
        for (bad in listOf(b().compressionQuality(-1), b().compressionQuality(101), b().compressFormat(null))) try {
            bad.build(); fail("$bad accepted")
        } catch (expected: IllegalArgumentException) {
        }
        // Unlike a null compress format, a null preset is accepted and falls back to 720p.
        assertEquals(VideoResolutionPreset.VIDEO_RESOLUTION_720p, b().videoResolutionPreset(null).build().videoResolutionPreset())
        // The first three CompressFormat constants are JPEG, PNG and WEBP, in that order, in
        // Android's enum.
        assertEquals(listOf(".jpg", ".png", ".webp"),
            Bitmap.CompressFormat.values().take(3).map { b().compressFormat(it).build().toExtension() })
    }

    @Test
    fun cameraScanPresenterMovesBetweenScanningAndCapturing() {
        val calls = mutableListOf<String>()
        var torch: SuccessCallback? = null
        // The proxy logs each view call as "name(firstArg)"; a call with no arguments has a null
        // array and logs "name()". It also keeps toggleTorch's callback so the test can complete
        // the toggle itself.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CameraScanContract.View::class.java)) { _, m, a ->
            if (m.name == "toggleTorch") torch = a[1] as SuccessCallback
            calls += m.name + "(" + (a?.take(1)?.joinToString() ?: "") + ")"
            // Every view method gets null back, so this only works for view methods that return
            // nothing or an object.
            null
        } as CameraScanContract.View
        // Clears the log, runs one presenter action and returns a copy of only the calls that
        // action made.
        fun step(action: () -> Unit): List<String> { calls.clear(); action(); return calls.toList() }
        val intent = Intent().putExtra("bottomHintExtra", "tip1").putExtra("bottomScannedHintExtra", "tip2")
            .putExtra("topScanningHintExtra", "hint1").putExtra("topScannedHintExtra", "hint2")
            .putExtra("scanningCancelExtra", "cancel").putExtra("scannedCancelExtra", "retake").putExtra("finishScannedExtra", "done")
        // Each extra holds a different string, so every logged text shows which extra the
        // presenter read.
        val presenter = CameraScanPresenter(app, intent)

        // On attach the presenter shows the scanned tip (tip2) together with the scanning hint
        // (hint1).
        assertEquals(listOf("tipMsg(tip2)", "hintMsg(hint1)", "cancelButtonText(cancel)"), step { presenter.onViewAttached(view) })
        assertEquals(listOf("cancelScan()"), step { presenter.onCancelScanPressed() })

        // First capture: frozen frame, first-time tip, capture button off until the photo is taken.
        var seen = step { presenter.onCaptureFrameButtonClicked() }
        // containsAll checks neither order nor extra calls.
        assertTrue(seen.containsAll(listOf("setEnableCaptureFrameBtn(false)", "captureFrame()", "tipMsg(tip1)", "displayTip(true)",
            "cancelButtonText(retake)", "doneButtonText(done)", "hintMsg(hint2)")))
        assertEquals(listOf("setEnableCaptureFrameBtn(true)"), step { presenter.onPhotoCaptured() })
        // Retake with nothing confirmed: the frame is dropped and done is switched off, the scan goes on.
        seen = step { presenter.onCancelScanPressed() }
        assertTrue(seen.containsAll(listOf("discardCapturedFrame()", "disableDoneButton()", "doneButtonText(null)", "hintMsg(hint1)")))
        assertFalse("cancelScan()" in seen)

        // Capture then confirm: the count goes up and the presenter is back to scanning.
        presenter.onCaptureFrameButtonClicked()
        seen = step { presenter.onCaptureFrameButtonClicked() }
        assertTrue(seen.containsAll(listOf("confirmPhoto(true)", "tipMsg(tip2)", "cancelButtonText(cancel)")))
        assertFalse("captureFrame()" in seen)
        assertEquals(listOf("cancelButtonText(cancel)", "capturedFrameCount(1)"), step { presenter.onPhotoConfirmed() })

        // With a frame kept: no first-time tip, a retake only hides done.
        seen = step { presenter.onCaptureFrameButtonClicked() }
        assertTrue("captureFrame()" in seen && "tipMsg(tip1)" !in seen && "displayTip(true)" !in seen)
        seen = step { presenter.onCancelScanPressed() }
        assertTrue("displayDoneButton(false)" in seen && "disableDoneButton()" !in seen)

        // Leaves a new frame held. Finishing then confirms it with false before finishScan, and
        // only after that does isFinishingScan turn true.
        presenter.onCaptureFrameButtonClicked()
        assertFalse(presenter.isFinishingScan)
        assertEquals(listOf("confirmPhoto(false)", "finishScan()"), step { presenter.onFinishedScanPressed() })
        assertTrue(presenter.isFinishingScan)

        // The torch flag follows only toggles that succeeded.
        assertEquals(listOf("toggleTorch(true)"), step { presenter.onTorchButtonPressed() })
        // The callback saved by the proxy reports failure, so the flag stays off and the next
        // press asks for true again.
        torch!!.onOperationDone(false)
        assertEquals(listOf("toggleTorch(true)"), step { presenter.onTorchButtonPressed() })
        torch!!.onOperationDone(true)
        assertEquals(listOf("toggleTorch(false)"), step { presenter.onTorchButtonPressed() })
    }

    @Test
    fun framesAreStoredByReceiptAndFailedUploadsAreKeptForRetry() {
        val repo = sdk("FrameUploadRepository", Context::class.java, app)
        // A blank 30×20 bitmap, so the compressed file is non-empty whatever the pixels are.
        val bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)
        val png = ScanOptions.newBuilder().frameCharacteristics(
            FrameCharacteristics.newBuilder().storeFrames(true).compressFormat(Bitmap.CompressFormat.PNG).build()).build()

        // Arguments are options, bitmap, receipt id and 7. The file name starts with the receipt
        // id, and the extension comes from the options' format.
        val captured = (repo.call("capture", png, bitmap, "r1", 7) as Task<*>).done<File>()
        assertEquals(File(app.filesDir, "microblink/captured"), captured.parentFile)
        assertTrue(captured.name, captured.name.startsWith("r1_captured_") && captured.name.endsWith(".png") && captured.length() > 0)
        // Frames kept for the SDK itself are always JPEG, in its internal folder.
        val internal = (repo.call("captureToInternal", bitmap, "r2", 7) as Task<*>).done<File>()
        assertEquals(File(app.filesDir, "microblink/internal/captured"), internal.parentFile)
        assertTrue(internal.name, internal.name.startsWith("r2_captured_") && internal.name.endsWith(".jpg"))

        // The upload host can't be reached: the frame is copied to the retry folder with its index.
        val retryDir = File(app.filesDir, "microblink/internal/retry")
        // One upload Task per file given.
        val uploads = repo.call("upload", "r1", listOf(captured)) as List<*>
        assertEquals(1, uploads.size)
        (uploads[0] as Task<*>).done<Any>()
        // Index 0 is the position of this single file in the list passed to upload. The copy keeps
        // the captured file's base name and its .png extension.
        val kept = File(retryDir, captured.nameWithoutExtension + "_0.png")
        assertTrue(retryDir.list().orEmpty().joinToString(), kept.isFile)
        // The captured file itself is kept after the failed upload.
        assertTrue(captured.isFile)

        // Retry takes each file whose name ends in an index, grouped by receipt id; others are skipped.
        File(retryDir, "r5_captured_1.jpg").writeBytes(captured.readBytes())
        // This name has no trailing index, so retry skips it.
        File(retryDir, "r5_captured.jpg").writeBytes(captured.readBytes())
        try {
            ReceiptSdk.networkOffline(true)
            // While offline, both retry and upload return null instead of a list of tasks.
            assertNull(repo.call("retry"))
            assertNull(repo.call("upload", "r1", listOf(captured)))
        } finally {
            ReceiptSdk.networkOffline(false)
        }
        val retries = repo.call("retry") as List<*>
        // Two tasks: one for r1's kept frame and one for r5_captured_1. The file without an index
        // adds none.
        assertEquals(2, retries.size)
        retries.forEach { (it as Task<*>).done<Any>() }
    }

    @Test
    fun accessTokenCacheKeepsOnlyAWholeTokenAndTheManagerFollowsIt() {
        // A preference file used only by this test, so nothing else in the app's storage affects
        // load.
        val prefs = app.getSharedPreferences("sdktest-token", Context.MODE_PRIVATE)
        val key = "com.microblink.access.token.LICENSE_ACCESS_TOKEN"
        val cache = sdk("AccessTokenCache", android.content.SharedPreferences::class.java, prefs)
        // With nothing stored, load gives null.
        assertNull(cache.call("load"))

        cache.call("save", AccessToken(7, "tok"))
        val loaded = cache.call("load") as AccessToken
        assertEquals(7 to "tok", loaded.uid() to loaded.token())
        cache.call("save", null)
        assertEquals("tok", (cache.call("load") as AccessToken).token())

        // A blank value, malformed JSON and JSON without a uid are each stored and must each load
        // as null. commit writes synchronously, so each load sees its value.
        for (broken in listOf("", "{not json", """{"access_token":"x"}""")) {
            prefs.edit().putString(key, broken).commit()
            assertNull(broken, cache.call("load"))
        }

        // The manager loads the cached token, and setting none clears the cache.
        cache.call("save", AccessToken(8, "next"))
        // The constructor is looked up by the cache's own class, as its parameter type.
        val manager = sdk("AccessTokenManager", cache.javaClass, cache)
        // The manager does not read the cache when it is constructed; a token appears only after
        // loadAccessToken.
        assertFalse(manager.call("hasAccessToken") as Boolean)
        assertTrue(manager.call("loadAccessToken") as Boolean)
        assertEquals(8, (manager.call("currentAccessToken") as AccessToken).uid())
        manager.call("currentAccessToken", null)
        assertFalse(prefs.contains(key))
        assertFalse(manager.call("loadAccessToken") as Boolean)
        assertFalse(manager.call("hasAccessToken") as Boolean)
    }
}
