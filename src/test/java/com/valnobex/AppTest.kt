package com.valnobex

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.initial.LoginActivity
import com.valnobex.standin.RestStandIn
import com.valnobex.standin.TestServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A test of the app as it runs: started from its launcher, against the REST stand-in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    /**
     * The same server for the whole process, held by TestServer and started by AppTestRunner.
     */
    val server: RestStandIn get() = TestServer.server

    /**
     * The next test's Application starts Koin again, and startKoin fails while a previous instance
     * is still running.
     */
    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * After setup, 300 ms of idle lets the first screen settle before the test looks at it.
     */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)):
        ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { idleFor(300) }

    fun AppCompatActivity.navController(hostId: Int): NavController =
        (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController

    /**
     * A customer made on the stand-in as the app's sign-up, e-mail link, PIN and sign-in would make it, whose session
     * is stored as the app stores it after a sign-in; returns its e-mail.
     */
    fun signedInCustomer(email: String = "user${System.nanoTime()}@valnobex.example", pin: String = "1357"): String {
        // Follows the app's sign-up order. The e-mail link carries signupToken, which yields
        // pinToken, which sets the PIN. Only then does signin accept the e-mail and PIN.
        call("POST", "auth/signup", "{\"email\":\"$email\",\"deviceId\":\"test\"}")
        // last: the newest mail to this address, in case the outbox holds earlier ones.
        val link = server.outbox().last { it.to() == email }.link()
        val pinToken = call("POST", "auth/signup/${Uri.parse(link).getQueryParameter("signupToken")}")
            .get("pinToken").asString
        call("POST", "auth/pin", "{\"pin\":\"$pin\",\"pinToken\":\"$pinToken\",\"deviceId\":\"test\"}")
        val session = call("POST", "auth/signin", "{\"username\":\"$email\",\"pin\":\"$pin\",\"deviceId\":\"test\"}")
        // Writes the session where the app reads it, so dashboard() opens signed in without the
        // log-in screen.
        SharedPreferencesUtils(RuntimeEnvironment.getApplication()).apply {
            this.email = email
            this.token = session.get("authToken").asString
            this.userId = session.get("customerId").asString
        }
        return email
    }

    /** Opens the dashboard with the stored session, as the app does after a log-in. */
    fun dashboard(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { idleFor(500) }

    /** A call to the stand-in from outside the app, as the server's other clients would make it; its JSON object. */
    fun call(method: String, path: String, json: String? = null, authToken: String? = null): JsonObject =
        request(method, path, json, authToken).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    /** As [call], to a path of the API or a whole URL (an upload URL); the JSON answer as it is. */
    fun request(method: String, path: String, body: String? = null, authToken: String? = null): JsonElement {
        // A path starting with http is taken as a whole URL, such as an upload URL the server
        // handed out.
        val url = if (path.startsWith("http")) path else server.baseUrl() + path
        // OkHttp rejects a body on GET and requires one for POST, PUT and PATCH. So GET gets none,
        // and the others get at least an empty body.
        val content = (body ?: "").takeUnless { method == "GET" }?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(url).method(method, content)
            .apply { authToken?.let { header("authToken", it) } }.build()
        return OkHttpClient().newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // Any non-2xx answer fails the test with the method, path, status and body.
            check(response.isSuccessful) { "$method $path: ${response.code} $text" }
            // A blank answer parses as an empty object, so call() still gets a JsonObject.
            JsonParser.parseString(text.ifBlank { "{}" })
        }
    }
}
