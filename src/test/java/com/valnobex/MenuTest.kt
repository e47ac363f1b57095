/*
 * Drives the dashboard's side menu under Robolectric against the base class's test server. It
 * covers the settings switches, email and PIN changes, account deletion, help and contact, and the
 * feedback, follow, legal and about screens. Most tests open a signed-in dashboard, reach a screen
 * through the drawer with openFromDrawer, act on its views, and then check the result in one of
 * three places: on the server through call, in the stored session read by SharedPreferencesUtils,
 * or as a started intent. Outside links are checked only as the ACTION_VIEW intents the activity
 * starts, and waits use the base class's idleUntil and idleFor.
 */
package com.valnobex

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.valnobex.base.view.menusetting.MenuSettingView
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.authentication.AuthenticationMethod
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.data.customer.responsebody.CurrentCustomerResponseBody
import com.valnobex.domain.customer.entity.CommunicationPreferenceEntity
import com.valnobex.initial.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast

class MenuTest : AppTest() {

    /**
     * Both are getters, so each use reads the current application and builds a new
     * SharedPreferencesUtils that sees what the app stored since.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val session get() = SharedPreferencesUtils(app)

    /** Opens the drawer from the wallet's menu icon and picks [item]; waits for [destination]. */
    private fun DashboardActivity.openFromDrawer(item: Int, destination: Int): DashboardActivity {
        val nav = navController(R.id.fragment_container)
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.walletFragment })
        findViewById<View>(R.id.menu_icon).performClick()
        idleFor(100)
        findViewById<View>(item).performClick()
        assertTrue(idleUntil { nav.currentDestination?.id == destination })
        idleFor(300)
        return this
    }

    /**
     * Uses the dashboard the base class opens for the signed-in customer.
     */
    private fun settings(): DashboardActivity =
        dashboard().openFromDrawer(R.id.settings_menu_item, R.id.settingsFragment)

    private fun Activity.setting(id: Int) = findViewById<MenuSettingView>(id)

    /**
     * Clicks the inner switch view rather than the setting row, so only a click on the switch is
     * tested.
     */
    private fun MenuSettingView.flip() = findViewById<View>(R.id.switch_view).performClick()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun DashboardActivity.nav() = navController(R.id.fragment_container)

    /**
     * The cast gives null when no dialog has been shown, and it throws if the latest dialog is not
     * an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun confirmDialog() {
        // Clicks the positive button, then waits 100 ms for the app to act on it.
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(100)
    }

    private fun dialogText() = shadowOf(latestDialog()).message.toString()

    /** The signed-in customer's preference [name] as the server holds it. */
    private fun preference(name: String): Boolean = call("GET", "customer/current", authToken = session.token).run {
        if (name == "lottery") getAsJsonObject("lotteryConsentResponse") else getAsJsonObject("communicationPreference")
    }.get(name).asBoolean

    /** The link a click on [id] opens: the browser intent the activity started. */
    private fun Activity.linkOf(id: Int): String? {
        // The click must start an ACTION_VIEW intent; its data string is the link that is
        // compared.
        click(id)
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString
    }

    @Test
    fun settingsSaveTheCommunicationPreferencesAndTheLotteryConsent() {
        // POST_NOTIFICATIONS is granted first, so the push switch saves at once instead of asking
        // for the permission.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        signedInCustomer()
        val activity = settings()
        val email = activity.setting(R.id.communicationEmailSetting)
        assertEquals(app.getString(R.string.settings_email_notifications), email.settingText)
        // The email switch starts on, and each flip below is polled until the server holds the new
        // value.
        assertTrue(idleUntil { email.isChecked })
        email.flip()
        assertTrue(idleUntil { !preference("email") })
        activity.setting(R.id.push_notifications_setting).flip()
        assertTrue(idleUntil { !preference("push") })
        activity.setting(R.id.lottery_setting).flip()
        assertTrue(idleUntil { preference("lottery") })
        // Email is still off after the later saves, so saving push or lottery did not resend an
        // old email value.
        assertFalse(preference("email"))

        // A customer sent without communication preferences reads as both off.
        val bare = Gson().fromJson("{\"id\":1,\"lotteryConsentResponse\":{\"lottery\":true}}", CurrentCustomerResponseBody::class.java)
        assertEquals(CommunicationPreferenceEntity(email = false, push = false), bare.convert().communicationPreference)
    }

    @Test
    fun fingerprintAndLocationSwitchesAreKeptOnTheDevice() {
        // With the feature, hardware and an enrolled finger in place, the fingerprint setting is
        // expected to be visible.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(1)
        }
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        signedInCustomer()
        val activity = settings()
        val fingerprint = activity.setting(R.id.fingerprintSetting)
        assertEquals(View.VISIBLE, fingerprint.visibility)
        fingerprint.flip()
        // Both switches are checked only in the stored session, with no server call.
        assertEquals(AuthenticationMethod.FINGERPRINT, session.authenticationMethod)
        val location = activity.setting(R.id.location_setting)
        // Location starts on because both location permissions were granted before sign-in.
        assertTrue(location.isChecked)
        location.flip()
        assertFalse(session.locationUpdatesEnabled)
    }

    @Test
    fun switchesThatNeedAPermissionAskForItInstead() {
        signedInCustomer()
        // Opens settings from a deep link, with no permissions granted and no fingerprint sensor,
        // so the fingerprint row stays hidden.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.valnobex.example/settings"))).setup().get()
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.settingsFragment })
        idleFor(300)
        assertEquals(View.GONE, activity.setting(R.id.fingerprintSetting).visibility)
        val push = activity.setting(R.id.push_notifications_setting)
        assertFalse(push.isChecked)
        push.flip()
        // Without the permission, the switch stays off, a dialog explains why it is needed, and
        // the server value is left as it was.
        assertFalse(push.isChecked)
        assertTrue(dialogText().startsWith(app.getString(R.string.we_use_push_to_present_the_best)))
        assertTrue(preference("push"))
        val location = activity.setting(R.id.location_setting)
        location.flip()
        assertFalse(location.isChecked)
        assertEquals(app.getString(R.string.enable_location_permission_message), dialogText())
    }

    @Test
    fun changingTheEmailGoesThroughTheMailbox() {
        // The first customer's address belongs to another account; both it and the current address
        // must be refused with the same toast.
        val other = signedInCustomer()
        val email = signedInCustomer()
        val activity = settings()
        activity.click(R.id.changeEmail)
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.changeEmailFragment })
        idleFor(200)
        activity.type(R.id.edit_text_validation, "not-an-address")
        activity.click(R.id.next_button)
        assertEquals(app.getString(R.string.email_validation_message_change_email),
            activity.findViewById<TextInputLayout>(R.id.edit_text_validation_container).error.toString())
        for (refused in listOf(email, other)) {
            activity.type(R.id.edit_text_validation, refused)
            activity.click(R.id.next_button)
            // The wait needs a toast to exist, which is why ShadowToast is reset at the end of
            // each round.
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
            assertEquals(app.getString(R.string.change_email_same_email_error_message), ShadowToast.getTextOfLatestToast())
            ShadowToast.reset()
        }
        val newEmail = "new${System.nanoTime()}@valnobex.example"
        activity.type(R.id.edit_text_validation, newEmail)
        activity.click(R.id.next_button)
        // After a valid new address, the activity finishes and starts the login activity, which
        // opens on the magic-link screen.
        assertTrue(idleUntil { activity.isFinishing })
        val mailbox = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, mailbox.component?.className)
        val login = launch(mailbox).get()
        assertTrue(idleUntil { login.navController(R.id.nav_host_fragment).currentDestination?.id == R.id.magicLinkFragment })
        val link = server.outbox().last { it.to() == newEmail }.link()
        val confirmed = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
        assertTrue(idleUntil {
            confirmed.navController(R.id.nav_host_fragment).currentDestination?.id == R.id.configuredUserPinFragment
        })
        // The sign-in with 1357 is expected to succeed, which means signedInCustomer without a pin
        // argument left that PIN.
        call("POST", "auth/signin", "{\"username\":\"$newEmail\",\"pin\":\"1357\",\"deviceId\":\"test\"}")
    }

    /**
     * Looks each key up by the resource name key_<digit> at run time, with no idling between
     * presses.
     */
    private fun Activity.typePin(pin: String) = pin.forEach {
        click(resources.getIdentifier("key_$it", "id", packageName))
    }

    @Test
    fun changingThePinNeedsTheOldOne() {
        val email = signedInCustomer(pin = "1357")
        val activity = settings()
        activity.click(R.id.changePasscode)
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.changePinFragment })
        // The change form takes the old PIN and then the new one, and it is confirmed in a dialog;
        // a wrong old PIN brings back the incorrect-passcode dialog.
        activity.typePin("9999")
        activity.typePin("2468")
        confirmDialog()
        // Polls for the dialog that is showing and holds that message, since the latest dialog may
        // still be the confirmation just clicked.
        assertTrue(idleUntil { latestDialog()?.isShowing == true && dialogText() == app.getString(R.string.registered_user_incorrect_passcode) })
        confirmDialog()
        activity.typePin("1357")
        activity.typePin("2468")
        confirmDialog()
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.settingsFragment })
        call("POST", "auth/signin", "{\"username\":\"$email\",\"pin\":\"2468\",\"deviceId\":\"test\"}")
    }

    @Test
    fun deletingTheAccountSignsOutToJoin() {
        signedInCustomer()
        val token = session.token
        val activity = settings()
        activity.click(R.id.deleteAccount)
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.deleteAccountFragment })
        val spinner = activity.findViewById<Spinner>(R.id.reasonSpinner)
        // The reasons load asynchronously, so the test waits until the spinner holds four entries
        // before picking index 2.
        assertTrue(idleUntil { spinner.adapter.count == 4 })
        spinner.setSelection(2)
        activity.type(R.id.reasonDetails, "Just testing")
        activity.click(R.id.deleteAccountButton)
        // The confirmation dialog appears straight after the click, so it is read without waiting.
        assertEquals(app.getString(R.string.delete_confirmation), dialogText())
        confirmDialog()
        assertTrue(idleUntil { activity.isFinishing })
        val join = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, join.component?.className)
        val login = launch(join).get()
        assertTrue(idleUntil { login.navController(R.id.nav_host_fragment).currentDestination?.id == R.id.joinFragment })
        val gone = runCatching { call("GET", "customer/current", authToken = token) }
        // A 401 for the saved token shows that deletion also ended the server session.
        assertTrue(gone.exceptionOrNull()?.message.orEmpty().contains("401"))
    }

    @Test
    fun helpLinksAndTheWayToContact() {
        signedInCustomer()
        val activity = dashboard().openFromDrawer(R.id.help_menu_item, R.id.helpFragment)
        assertEquals(app.getString(R.string.url_help_center_valnobex), activity.linkOf(R.id.help_center))
        assertEquals(app.getString(R.string.url_community_valnobex), activity.linkOf(R.id.community))
        activity.click(R.id.contact)
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.contactFragment })
    }

    @Test
    fun contactSendsTheMessageToSupport() {
        val email = signedInCustomer()
        val activity = dashboard().openFromDrawer(R.id.help_menu_item, R.id.helpFragment)
        activity.click(R.id.contact)
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.contactFragment })
        idleFor(200)
        val send = activity.findViewById<View>(R.id.send_button)
        // Send starts disabled and becomes enabled once the field has text.
        assertFalse(send.isEnabled)
        activity.type(R.id.contact_edit_text, "Where are my units?")
        assertTrue(send.isEnabled)
        send.performClick()
        assertTrue(idleUntil { latestDialog()?.isShowing == true })
        assertEquals(app.getString(R.string.contact_success_message), dialogText())
        // The newest mail in the outbox must be the support message, whose subject holds the
        // customer's email and ends with the text that was typed.
        val mail = server.outbox().last()
        assertEquals("support@valnobex.example", mail.to())
        assertTrue(mail.subject().contains(email) && mail.subject().endsWith("Where are my units?"))
        confirmDialog()
        // Confirming the success dialog leads back to the wallet.
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.walletFragment })
    }

    @Test
    fun aBlankMessageIsRefusedByTheServerAndCanBeSentAgain() {
        signedInCustomer()
        val activity = dashboard().openFromDrawer(R.id.help_menu_item, R.id.helpFragment)
        activity.click(R.id.contact)
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.contactFragment })
        idleFor(200)
        val send = activity.findViewById<View>(R.id.send_button)
        val mails = server.outbox().size
        // Whitespace alone enables Send; the button is disabled during the request and enabled
        // again after the refusal, with no dialog shown and no mail sent.
        activity.type(R.id.contact_edit_text, "   ")
        send.performClick()
        assertFalse(send.isEnabled)
        assertTrue(idleUntil { send.isEnabled })
        assertNull(latestDialog())
        assertEquals(mails, server.outbox().size)
    }

    @Test
    fun feedbackLinksOpenTheStore() {
        signedInCustomer()
        val activity = dashboard().openFromDrawer(R.id.feedback_menu_item, R.id.feedbackFragment)
        assertEquals(app.getString(R.string.url_rate_valnobex), activity.linkOf(R.id.rate_text_view))
        assertEquals(app.getString(R.string.url_review_valnobex), activity.linkOf(R.id.review_text_view))
    }

    @Test
    fun followLinksOpenTheSocialPages() {
        signedInCustomer()
        val activity = dashboard().openFromDrawer(R.id.follow_menu_item, R.id.followFragment)
        assertEquals(app.getString(R.string.url_facebook_valnobex), activity.linkOf(R.id.facebook_text_view))
        assertEquals(app.getString(R.string.url_twitter_valnobex), activity.linkOf(R.id.twitter_text_view))
        assertEquals(app.getString(R.string.url_instagram_valnobex), activity.linkOf(R.id.instagram_text_view))
    }

    @Test
    fun legalLinksOpenTheTermsAndThePrivacyPolicy() {
        signedInCustomer()
        val activity = dashboard().openFromDrawer(R.id.legal_menu_item, R.id.legalFragment)
        assertEquals(app.getString(R.string.url_terms_of_service_valnobex), activity.linkOf(R.id.terms_of_service_text_view))
        assertEquals(app.getString(R.string.url_privacy_policy_valnobex), activity.linkOf(R.id.privacy_policy_text_view))
    }

    @Test
    fun aboutShowsTheBuildAndCopiesTheServicesHealth() {
        signedInCustomer()
        val activity = dashboard()
        // The about item is hidden in the drawer, so the test reaches the screen through the
        // global navigation action instead.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.about_menu_item).visibility)
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.walletFragment })
        activity.nav().navigate(DashboardNavGraphDirections.actionGlobalAboutFragment())
        assertTrue(idleUntil { activity.nav().currentDestination?.id == R.id.aboutFragment })
        idleFor(200)
        assertEquals("2.2.2", activity.findViewById<TextView>(R.id.androidBuildVersion).text.toString())
        // The API URL the screen shows must match the test server's base URL.
        assertEquals(server.baseUrl(), activity.findViewById<TextView>(R.id.apiUrl).text.toString())
        val copy = activity.findViewById<TextView>(R.id.copyToClipboardButton)
        copy.performClick()
        assertTrue(idleUntil { copy.text.toString() == app.getString(R.string.copied_to_clipboard) })
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val info = clip.getItemAt(0).text.toString()
        // The copied text starts with the build version line, contains the API URL, and must have
        // exactly 18 lines with the OK prefix.
        assertTrue(info.startsWith("2.2.2\n"))
        assertTrue(info.contains(server.baseUrl()))
        assertEquals(18, info.lines().count { it.startsWith("[ OK ] ") })
    }
}
