/*
 * Drives the login activity end to end under Robolectric against the base class's test server. It
 * covers onboarding and join, the mailed sign-up, PIN-reset and email-change links, PIN and
 * fingerprint login, the lockout after wrong PINs, and the screens shown for no network, an
 * unknown app version or a technical break. Each test launches the activity, acts through its
 * views, then polls with until, which moves the main looper's clock and real time together so that
 * delayed posts and background network calls both finish. Activities the login screen starts are
 * read back as queued intents, and a test that follows one further builds it by hand from that
 * intent. serverAnswering points the valnobex.apiUrl system property at a loopback server, and
 * withHostKeyStore registers an in-memory keystore provider; each undoes its change in a finally
 * block.
 */
package com.valnobex

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.sun.net.httpserver.HttpServer
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.initial.LoginActivity
import com.valnobex.technical.noconnection.NoConnectionActivity
import com.valnobex.technical.technicalbreak.TechnicalBreakActivity
import com.valnobex.technical.updateapp.UpdateAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Uses launch, signedInCustomer, server and call from AppTest, so every test here runs against the
 * same server, and its outbox and accounts carry over from earlier tests.
 */
class LoginTest : AppTest() {
    /**
     * Both are getters, so each use reads the current application and builds a new
     * SharedPreferencesUtils over it, which sees whatever the app has written since the last read.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPreferencesUtils(app)

    @Test
    fun aSignedInCustomerStartsOnThePinLogin() {
        // signedInCustomer leaves a stored session behind, which is why the start screen is the
        // PIN login rather than join.
        signedInCustomer()
        val activity = launch().get()
        // until returns false on timeout instead of throwing, so each wait that matters is wrapped
        // in assertTrue.
        assertTrue(until { activity.destination() == R.id.pinLoginFragment })
    }

    @Test
    fun anAppVersionTheServerDoesNotKnowOpensTheUpdateScreenWhichChecksPlayServicesFirst() = serverAnswering(404) {
        val activity = launch().get()
        assertTrue(until { activity.isFinishing })
        // nextStarted pops the shadow application's queue of started activities, so the !! makes a
        // missing start fail here, and a later call sees only newer starts.
        val started = nextStarted()!!
        assertEquals(UpdateAppActivity::class.java.name, started.component?.className)
        // Robolectric does not run started activities, so the update screen is built from the
        // captured intent.
        val update = Robolectric.buildActivity(UpdateAppActivity::class.java, started).setup().get()
        update.findViewById<View>(R.id.update_button).performClick()
        advance(200)
        // No Play services on this host: their error dialog, and no store link.
        assertNotNull(update.supportFragmentManager.findFragmentByTag("GooglePlayServicesErrorDialog"))
        // Null means the update click queued no further activity start, so no store intent was
        // sent.
        assertEquals(null, nextStarted())
    }

    @Test
    fun backOnJoinOpensTheThreeOnboardingPagesThatLeadBackToJoin() {
        val activity = launch().get()
        // The result is ignored here because the assertion below on the onboarding destination
        // fails anyway if join was never reached.
        until { activity.destination() == R.id.joinFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(until { activity.destination() == R.id.onboardingFragment })
        val button = activity.findViewById<TextView>(R.id.button)
        // The first two clicks page forward, so the button must show the finish label on the third
        // page; the third click then leads back to join.
        repeat(2) { button.performClick(); advance(100) }
        assertEquals(app.getString(R.string.onboarding_finish_button_label), button.text.toString())
        button.performClick()
        assertTrue(until { activity.destination() == R.id.joinFragment })
    }

    @Test
    fun joiningMailsALinkAndTheMagicLinkScreenOpensTheMailAppAndResends() {
        // The nanoTime suffix gives each run a new address on the shared server, so outbox counts
        // filtered by recipient see only this test's mails.
        val email = "join${System.nanoTime()}@valnobex.example"
        val activity = launch().get()
        join(activity, email)
        assertTrue(until { activity.destination() == R.id.magicLinkFragment })
        // One mail after join; the resend below must raise the count to exactly two.
        assertEquals(1, server.outbox().count { it.to() == email })

        // Registers a fake mail app so that the mailbox button has an app to offer inside the
        // chooser it starts.
        installMailApp()
        activity.findViewById<View>(R.id.open_mailbox_button).performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The initial intents come back as Parcelables, so each one is cast to Intent before its
        // package is compared.
        val mailApps = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { (it as Intent).`package` }
        assertEquals(listOf("com.example.mail"), mailApps)

        activity.findViewById<View>(R.id.resend_link_button).performClick()
        assertTrue(until { server.outbox().count { it.to() == email } == 2 })
        assertTrue(until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.welcome_resend_link_message) })
    }

    @Test
    fun joinShowsTheAppsMessagesForABadBlockedOrTooOftenUsedAddress() {
        val activity = launch().get()
        until { activity.destination() == R.id.joinFragment }
        join(activity, "not-an-address")
        // There is nothing to poll for while the address is checked locally, so a fixed wait lets
        // the error appear.
        advance(300)
        assertEquals(app.getString(R.string.email_validation_message_join_activity),
            activity.findViewById<TextInputLayout>(R.id.edit_text_validation_container).error.toString())
        assertEquals(R.id.joinFragment, activity.destination())

        // This address is expected to be refused as blocked; the dialog's positive button
        // dismisses it before the next attempt.
        join(activity, "blocked@valnobex.example")
        assertTrue(until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals(app.getString(R.string.user_blocked_message_title), dialogTitle())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val busy = "busy${System.nanoTime()}@valnobex.example"
        // Three sign-ups for the same address from another device id are meant to use up its
        // allowance, so the app's own attempt meets the too-many-requests answer.
        repeat(3) { call("POST", "auth/signup", "{\"email\":\"$busy\",\"deviceId\":\"other\"}") }
        join(activity, busy)
        assertTrue(until {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.confirm_email_too_many_requests_message_join_activity)
        })
        assertEquals(R.id.joinFragment, activity.destination())
    }

    @Test
    fun theMailLinkLeadsToANewPinAndTheDashboard() {
        val email = "new${System.nanoTime()}@valnobex.example"
        // Ends on the new-PIN screen reached from the mailed link.
        val activity = signUpFromTheMailLink(email)
        typePin(activity, "2468")
        // The new PIN is confirmed in a dialog, and sign-up goes on only after its positive button
        // is clicked.
        confirmDialog()
        assertTrue(until { activity.isFinishing })
        assertEquals(DashboardActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(prefs.token.isNotEmpty())
        // call is relied on to throw on an error status, so reaching the end proves that the
        // server now accepts the new PIN.
        call("POST", "auth/signin", "{\"username\":\"$email\",\"pin\":\"2468\",\"deviceId\":\"test\"}")
    }

    @Test
    fun aPinSetFromAnEarlierSignUpLinkThanTheLastSaysTheSignInFailed() {
        val first = "first${System.nanoTime()}@valnobex.example"
        val start = launch().get()
        join(start, first)
        assertTrue(until { start.destination() == R.id.magicLinkFragment })
        // Joins with a second address but opens the link mailed to the first, so the link is older
        // than this device's latest sign-up.
        val activity = signUpFromTheMailLink("second${System.nanoTime()}@valnobex.example", first)
        typePin(activity, "2468")
        confirmDialog()
        // The app shows its generic error toast and stays on the PIN screen instead of moving to
        // the dashboard.
        assertTrue(until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.unknown_error_message) })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withASensorTheFirstLoginEnablesFingerprintWhichThenLogsIn() = withHostKeyStore {
        val sensor = fingerprintSensor()
        val activity = signUpFromTheMailLink("finger${System.nanoTime()}@valnobex.example")
        typePin(activity, "1122")
        confirmDialog()
        assertTrue(until { activity.destination() == R.id.enableFingerprintFragment })
        // Turns the switch on, then moves on; the stored choice decides which screen the next
        // launches open.
        activity.findViewById<SwitchCompat>(R.id.fingerprint_switch).performClick()
        activity.findViewById<View>(R.id.next_step_button).performClick()
        assertTrue(until { activity.isFinishing })
        assertEquals(DashboardActivity::class.java.name, nextStarted()?.component?.className)

        // With fingerprint enabled, a new launch opens the fingerprint login; the passcode button
        // switches to the PIN login instead.
        val second = launch().get()
        assertTrue(until { second.destination() == R.id.fingerprintLoginFragment })
        second.findViewById<View>(R.id.use_passcode_button).performClick()
        assertTrue(until { second.destination() == R.id.pinLoginFragment })

        val third = launch().get()
        assertTrue(until { third.destination() == R.id.fingerprintLoginFragment })
        // Reports success to the authentication the fingerprint screen started through the
        // shadowed manager.
        sensor.authenticationSucceeds()
        assertTrue(until { third.isFinishing })
        assertEquals(DashboardActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun theRightPinOpensTheDashboard() {
        signedInCustomer(pin = "9753")
        val activity = launch().get()
        until { activity.destination() == R.id.pinLoginFragment }
        typePin(activity, "9753")
        assertTrue(until { activity.isFinishing })
        assertEquals(DashboardActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun wrongPinsShowIncorrectPasscodeThenTheLockLogsOut() {
        // signedInCustomer returns the customer's email, which is used below to try signing in
        // again.
        val email = signedInCustomer(pin = "1357")
        // The token is saved before the lockout, so the test can check afterwards that the server
        // no longer accepts it.
        val session = prefs.token
        val activity = launch().get()
        until { activity.destination() == R.id.pinLoginFragment }
        // Two wrong PINs each give the incorrect-passcode dialog and clear all four fields; the
        // third wrong PIN gives the locked dialog instead.
        repeat(2) {
            typePin(activity, "0000")
            assertTrue(until { dialogMessage() == app.getString(R.string.registered_user_incorrect_passcode) })
            confirmDialog()
            assertTrue(pinFields(activity).all { it.text.isEmpty() })
        }
        typePin(activity, "0000")
        assertTrue(until { dialogMessage() == app.getString(R.string.regiestered_user_locked_user) })
        confirmDialog()
        assertTrue(until { activity.destination() == R.id.joinFragment })
        // After the lock, the stored token and email are both empty and the app is back on join.
        assertEquals("", prefs.token)
        assertEquals("", prefs.email)
        // The test relies on call failing with a message that holds the HTTP status: 401 for the
        // old session, and 423 for the right PIN on a locked account.
        assertTrue(runCatching { call("GET", "customer/current", authToken = session) }.exceptionOrNull()!!.message!!.contains("401"))
        val refused = runCatching {
            call("POST", "auth/signin", "{\"username\":\"$email\",\"pin\":\"1357\",\"deviceId\":\"test\"}")
        }
        assertTrue(refused.exceptionOrNull()?.message.orEmpty().contains("423"))
    }

    @Test
    fun aForgottenPinIsResetFromTheMailedLink() {
        val email = signedInCustomer(pin = "1357")
        val activity = launch().get()
        until { activity.destination() == R.id.pinLoginFragment }
        // The forgot key on the PIN keypad leads to the forgot-PIN form, which asks for the email
        // again.
        activity.findViewById<View>(R.id.key_forgot).performClick()
        assertTrue(until { activity.destination() == R.id.forgetPinFragment })
        activity.findViewById<EditText>(R.id.edit_text_validation).setText(email)
        activity.findViewById<View>(R.id.next_button).performClick()
        assertTrue(until { activity.destination() == R.id.magicLinkFragment })

        // The newest mail to this address holds the reset link, which is identified by its
        // pinToken parameter.
        val link = server.outbox().last { it.to() == email }.link()
        assertTrue(link.contains("pinToken="))
        // The link is opened as an ACTION_VIEW intent, the way a mail app would open it.
        val reset = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
        assertTrue(until { reset.destination() == R.id.newUserPinFragment })
        typePin(reset, "8642")
        confirmDialog()
        assertTrue(until { reset.isFinishing })
        assertEquals(DashboardActivity::class.java.name, nextStarted()?.component?.className)
        call("POST", "auth/signin", "{\"username\":\"$email\",\"pin\":\"8642\",\"deviceId\":\"test\"}")
    }

    @Test
    fun anEmailChangeIsConfirmedFromItsLinkAndTheCustomerLogsInWithThePin() {
        signedInCustomer(pin = "1357")
        val newEmail = "changed${System.nanoTime()}@valnobex.example"
        // The email change is made through the API with the stored token, so only the confirmation
        // link goes through the app.
        call("PATCH", "auth/email", "{\"email\":\"$newEmail\"}", prefs.token)
        val link = server.outbox().last { it.to() == newEmail }.link()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
        assertTrue(until { activity.destination() == R.id.configuredUserPinFragment })
        // The stored session's delayed route to the PIN login runs out without leaving (or crashing) this screen.
        advance(1000)
        assertEquals(R.id.configuredUserPinFragment, activity.destination())
        // By the time the confirmation screen shows, the stored email already holds the new
        // address.
        assertEquals(newEmail, prefs.email)
        // Unlike a new PIN, there is no confirmation dialog here; the existing PIN logs straight
        // in.
        typePin(activity, "1357")
        assertTrue(until { activity.isFinishing })
        assertEquals(DashboardActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aUsedSignUpLinkIsRefusedWithTheAppsMessage() {
        val email = "twice${System.nanoTime()}@valnobex.example"
        // The sign-up is made through the API, and its token is then used by a direct call, so the
        // app receives a link whose token is already spent.
        call("POST", "auth/signup", "{\"email\":\"$email\",\"deviceId\":\"test\"}")
        val link = server.outbox().last { it.to() == email }.link()
        call("POST", "auth/signup/${Uri.parse(link).getQueryParameter("signupToken")}")
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
        assertTrue(until {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.web_redirect_confirm_registration_error)
        })
        // After the error toast, the app falls back to join.
        assertEquals(R.id.joinFragment, activity.destination())
    }

    @Test
    fun withoutANetworkTheNoConnectionScreenWaitsForIt() {
        // The shadow lets the test remove the active network; the real one is kept so it can be
        // put back later.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = launch().get()
        assertTrue(until { activity.isFinishing })
        val started = nextStarted()!!
        assertEquals(NoConnectionActivity::class.java.name, started.component?.className)

        // The controller is kept rather than the activity, so the test can drive pause and resume
        // itself.
        val noConnection = Robolectric.buildActivity(NoConnectionActivity::class.java, started).setup()
        assertEquals(app.getString(R.string.no_connection_message), dialogMessage())
        // Exactly one dialog has been shown so far, which means the no-connection message did not
        // repeat.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size)
        connectivity.setActiveNetworkInfo(network)
        // Once the network is back, a pause and resume is enough for the screen to finish itself.
        noConnection.pause().resume()
        assertTrue(noConnection.get().isFinishing)
    }

    @Test
    fun aServerInATechnicalBreakOpensItsScreenWhoseReloadStartsAgain() = serverAnswering(503) {
        val activity = launch().get()
        assertTrue(until { activity.isFinishing })
        val started = nextStarted()!!
        assertEquals(TechnicalBreakActivity::class.java.name, started.component?.className)
        val technicalBreak = Robolectric.buildActivity(TechnicalBreakActivity::class.java, started).setup().get()
        technicalBreak.findViewById<View>(R.id.reload_button).performClick()
        // Reload finishes the break screen and starts the login activity again right away, with no
        // polling.
        assertTrue(technicalBreak.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    // Helpers

    /** Like idleUntil, but the main looper's clock moves on with real time, so the app's delays run out. */
    private fun until(millis: Long = 5000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, and each round advances 10 ms, so the default 5000 ms
        // allows about 500 checks; a last check after the deadline still counts a late success.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            advance(10)
            if (done()) return true
        }
        return done()
    }

    /**
     * idleFor runs main-looper tasks that fall due within the window on Robolectric's clock, while
     * the sleep gives background threads the same real time to answer.
     */
    private fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(millis)
    }

    /**
     * The cast to LoginActivity makes this fail with ClassCastException on any other activity; the
     * result is null when the controller has no destination yet.
     */
    private fun Activity.destination(): Int? =
        ((this as LoginActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * Each read removes the intent from the queue, so two calls return two different starts, or
     * null once the queue is empty.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun join(activity: Activity, email: String) {
        activity.findViewById<EditText>(R.id.edit_text_validation).setText(email)
        activity.findViewById<View>(R.id.go_button).performClick()
    }

    /**
     * linkedEmail lets a caller join with one address but open the newest link mailed to another;
     * by default both are the same.
     */
    private fun signUpFromTheMailLink(email: String, linkedEmail: String = email): LoginActivity {
        val start = launch().get()
        join(start, email)
        until { start.destination() == R.id.magicLinkFragment }
        val link = server.outbox().last { it.to() == linkedEmail }.link()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
        assertTrue(until { activity.destination() == R.id.newUserPinFragment })
        return activity
    }

    /**
     * keys is indexed by digit, so '7' - '0' = 7 picks key_7; a character that is not a digit
     * would fall outside the list.
     */
    private fun typePin(activity: Activity, pin: String) {
        val keys = listOf(R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6,
            R.id.key_7, R.id.key_8, R.id.key_9)
        pin.forEach { activity.findViewById<View>(keys[it - '0']).performClick() }
        advance(100)
    }

    /**
     * The four fields in order, which the lockout test checks are all emptied after a wrong PIN.
     */
    private fun pinFields(activity: Activity): List<EditText> =
        listOf(R.id.pin_1_edit_text, R.id.pin_2_edit_text, R.id.pin_3_edit_text, R.id.pin_4_edit_text)
            .map { activity.findViewById(it) }

    /**
     * Null when no dialog exists or the latest one is dismissed, so until can poll for a message
     * without throwing.
     */
    private fun dialogMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()
        ?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }

    /**
     * Unlike dialogMessage, this does not check isShowing and needs a dialog to have been shown
     * already.
     */
    private fun dialogTitle(): String? = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title?.toString()

    /**
     * Waits until a dialog is showing, clicks its positive button, then gives the app 100 ms to
     * act on it.
     */
    private fun confirmDialog() {
        assertTrue(until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        advance(100)
    }

    /**
     * Registers the package twice over: as a resolver for mailto SENDTO intents, and as a launcher
     * activity with a MAIN filter, so a query made either way finds it.
     */
    private fun installMailApp() {
        val packageManager = shadowOf(app.packageManager)
        val mailApp = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "com.example.mail.Inbox" }
        }
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        packageManager.addActivityIfNotPresent(ComponentName("com.example.mail", "com.example.mail.Inbox"))
        packageManager.addIntentFilterForActivity(
            ComponentName("com.example.mail", "com.example.mail.Inbox"),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
    }

    /** Robolectric's fingerprint shadow as the device's sensor, with one enrolled finger. */
    private fun fingerprintSensor() = run {
        // Both the system feature and the shadow's hardware flag and one enrolled finger are set,
        // so the app sees a usable sensor.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(1)
        }
    }

    /** A server that answers every call with [code] (a technical break, or one that knows no app version). */
    private fun serverAnswering(code: Int, block: () -> Unit) {
        // Port 0 lets the system pick a free port, which is read back from the server address
        // below.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A length of -1 sends the status with no body, and close ends the exchange.
        http.createContext("/") { it.sendResponseHeaders(code, -1); it.close() }
        http.start()
        // The previous value of the property is saved here and restored in the finally block.
        val standIn = System.getProperty("valnobex.apiUrl")
        System.setProperty("valnobex.apiUrl", "http://127.0.0.1:${http.address.port}/api/")
        try {
            block()
        } finally {
            System.setProperty("valnobex.apiUrl", standIn)
            http.stop(0)
        }
    }

    /** The host's AndroidKeyStore, which Robolectric lacks: AES keys kept in memory under their alias. */
    private fun withHostKeyStore(block: () -> Unit) {
        // The provider registers under the name AndroidKeyStore, which is also the name removed in
        // the finally block.
        Security.addProvider(MemoryKeyStoreProvider())
        try {
            block()
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
    }

    /**
     * Both services share one map created in init, so a key made by the generator is found by the
     * keystore under the same alias; each lookup gets a new engine over that map.
     */
    private class MemoryKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore") {
        init {
            val keys = mutableMapOf<String, Key>()
            // Because newInstance is overridden, the class name given to Service is never used to
            // build the engine.
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", KeyStoreSpi::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = MemoryKeyStore(keys)
            })
            putService(object : Service(this, "KeyGenerator", "AES", KeyGeneratorSpi::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = MemoryKeyGenerator(keys)
            })
        }
    }

    private class MemoryKeyGenerator(private val keys: MutableMap<String, Key>) : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * The alias comes from the KeyGenParameterSpec; any other spec type fails the cast with
         * ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Makes a real 256-bit AES key through SunJCE and stores it under the alias set by the
         * last init.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { keys[alias] = it }
    }

    /**
     * Holds key entries only; certificate reads give null, certificate writes and raw-byte key
     * writes are ignored, and load and store do nothing, so loading with null succeeds.
     */
    private class MemoryKeyStore(private val keys: MutableMap<String, Key>) : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The enumeration runs over the map's live key set.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }
}
