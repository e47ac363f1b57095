package com.valnobex

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.valnobex.initial.LoginActivity
import com.valnobex.standin.RestStandIn
import com.valnobex.standin.TestServer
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
    val server: RestStandIn get() = TestServer.server

    @After
    fun stopApp() {
        stopKoin()
    }

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)):
        ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { idleFor(300) }

    fun AppCompatActivity.navController(hostId: Int): NavController =
        (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController
}
