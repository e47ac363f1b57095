/*
 * Robolectric tests of where the app opens and how launch URLs become actions. The two screen
 * tests launch an activity and idle the main looper until the expected navigation destination is
 * current. The deep-link test passes ACTION_VIEW intents straight to InitialDeepLinkHandler and
 * compares the actions it returns.
 */
package com.valnobex

import android.content.Intent
import android.net.Uri
import com.valnobex.initial.InitialDeepLinkAction
import com.valnobex.initial.InitialDeepLinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun newUserStartsOnTheJoinScreen() {
        val activity = launch().get()
        // idleUntil waits up to its default 5 s for the join destination to become current.
        assertTrue(idleUntil { activity.navController(R.id.nav_host_fragment).currentDestination?.id == R.id.joinFragment })
    }

    @Test
    fun signedInCustomerOpensTheDashboardOnTheWallet() {
        signedInCustomer()
        val activity = dashboard()
        assertTrue(idleUntil { activity.navController(R.id.fragment_container).currentDestination?.id == R.id.walletFragment })
    }

    @Test
    fun deepLinksTurnIntoTheirActions() {
        fun action(uri: String) = InitialDeepLinkHandler.handle(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        assertEquals(InitialDeepLinkAction.SignUp("abc"), action("https://app.valnobex.example/login?signupToken=abc"))
        assertEquals(InitialDeepLinkAction.ResetPin("p1"), action("https://app.valnobex.example/login?pinToken=p1"))
        assertEquals(InitialDeepLinkAction.ChangeEmail("e1"), action("https://app.valnobex.example/login?editEmailToken=e1"))
        // The non-numeric testCustomerId "zz" becomes 0L rather than an error, and the
        // test-session link is recognised on the host x.
        assertEquals(
            InitialDeepLinkAction.StartTestSession("t", "a@b.c", 0L),
            action("https://x/login?testSignupToken=t&testEmail=a@b.c&testCustomerId=zz"),
        )
        // A link whose path is not login gives no action.
        assertNull(action("https://app.valnobex.example/offers"))
    }
}
