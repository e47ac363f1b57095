/*
 * Drives the dashboard activity under Robolectric against the test server and checks what a
 * signed-in customer sees, and what the app logs, starts and sends. Each test signs a customer in,
 * builds the dashboard, then acts on views as a user would. The private helpers find the screen
 * behind the navigation host, tap a visible label by climbing to its nearest clickable ancestor,
 * and step the main looper so that slides, navigation and server replies arrive. recordEvents must
 * run before dashboard() so that the app's logging goes through its recorder. The maintenance test
 * restores the API address it changes, so later tests reach the normal server.
 */
package com.valnobex

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.braze.ui.contentcards.ContentCardsFragment
import com.microblink.ReceiptSdk
import com.sun.net.httpserver.HttpServer
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.location.IsLocationAvailableUseCase
import com.valnobex.base.view.ring.RingProgress
import com.valnobex.base.view.ring.RingView
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.dashboard.base.deeplink.DashboardDeeplinkDestination
import com.valnobex.dashboard.base.deeplink.DashboardDeeplinkHandler
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.initial.LoginActivity
import com.valnobex.technical.technicalbreak.TechnicalBreakActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.time.Duration

class DashboardTest : AppTest() {

    /**
     * A new SharedPreferencesUtils is built on every access, so each read sees whatever the app
     * has stored by then.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val session get() = SharedPreferencesUtils(app)

    /**
     * The controller of the dashboard's own navigation host, which every destination check and
     * global action below goes through.
     */
    private fun DashboardActivity.nav() = navController(R.id.fragment_container)

    /**
     * Returns idleUntil's result, true once the current destination has this id, so callers can
     * wrap it in assertTrue.
     */
    private fun DashboardActivity.at(destination: Int) = idleUntil { nav().currentDestination?.id == destination }

    /**
     * The fragment the navigation host shows now; the !! fails the test while no destination has
     * been shown yet.
     */
    private fun DashboardActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Lets the drawer's slide run its course: time passes and each frame moves it on, as drawing would. */
    private fun DashboardActivity.settle() = repeat(5) {
        // Five steps of 100 ms give the slide half a second of looper time in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        findViewById<View>(R.id.dashboard_drawer).computeScroll()
    }

    /**
     * Depth first with the view itself before its children, so the first match for a text is the
     * one highest and earliest in the tree.
     */
    private fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }

    /**
     * Throws if [id] is not in this view's subtree, which fails the test at once.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps what shows [text] as a finger would: the nearest clickable view under it takes the tap. */
    private fun View.tap(text: String) {
        // Only shown views whose text matches exactly, including case, are considered; if none
        // match, first throws and the test fails.
        var view: View = all().first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs parents until one has a click listener, the way a label inside a tab or row
        // passes the tap to its container; if no ancestor has one, the cast at the root fails.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // 200 ms lets the click's navigation run. The drawer is then settled, but only when the
        // view's context is the dashboard itself, which is the case for a tap inside the drawer.
        idleFor(200)
        (view.context as? DashboardActivity)?.settle()
    }

    /** The events the app logs, recorded on their way to its own loggers. */
    private fun recordEvents(): List<InAppEvent> {
        // Events arrive in the order they are logged, so tests can compare the whole list,
        // including its order.
        val events = mutableListOf<InAppEvent>()
        // The logger in use before the swap; the wrapper forwards every event and payload to it,
        // so the app's own logging still happens.
        val logger = getKoin().get<EventLogger>()
        loadKoinModules(module {
            single<EventLogger> {
                object : EventLogger {
                    override fun logEvent(event: InAppEvent, payload: Map<String, Any>?) {
                        events += event
                        logger.logEvent(event, payload)
                    }
                }
            }
        })
        return events
    }

    /** A paper receipt sent and processed on the stand-in: a purchase whose units stay pending. */
    private fun pendingReceipt(total: String) {
        // Creates a receipt with one photo; the reply carries the receipt id and, for each photo,
        // the address to upload it to.
        val receipt = call("POST", "receipt", "{\"photos\":[{\"name\":\"r.jpg\"}]}", session.token)
        // The upload body is a plain text receipt whose TOTAL line carries [total]; the wallet
        // test sends 50.00 and then expects £1.00 pending.
        request("PUT", receipt.getAsJsonArray("photos")[0].asJsonObject.get("uploadUrl").asString, "SHOP: Corner\nTOTAL $total", session.token)
        val id = receipt.get("id").asString
        // Submits the receipt once its photo is uploaded.
        call("POST", "receipt/$id", "{}", session.token)
        repeat(2) { call("GET", "receipt/$id", authToken = session.token) }
    }

    @Test
    fun dashboardOpensOnTheWalletAndInitialisesTheSdk() {
        // signedInCustomer runs before dashboard() in every test that opens the dashboard, so that
        // the dashboard starts with a signed-in session.
        signedInCustomer()
        val activity = dashboard()
        assertTrue(activity.at(R.id.walletFragment))
        // ReceiptSdk.sdkInitialize ran as written; with no licence key in the manifest the SDK stays off.
        assertFalse(ReceiptSdk.isInitialized())
        // Failing SDK start-up shows only as an error log under the ReceiptSdk tag that mentions
        // the licence.
        assertTrue(ShadowLog.getLogsForTag("ReceiptSdk").any { it.type == Log.ERROR && "license" in it.msg })
    }

    @Test
    fun bottomBarOpensEachScreenAndLogsItsEvent() {
        // Recording starts before the dashboard exists, so the first wallet screen would count
        // too; it logs nothing.
        val events = recordEvents()
        signedInCustomer()
        val activity = dashboard()
        listOf(
            "Shopping" to R.id.purchaseFragment, "Explore" to R.id.exploreFragment,
            "Offers" to R.id.allOffersMyOffersFragment, "Bills" to R.id.oldBillsFragment, "Wallet" to R.id.walletFragment,
        ).forEach { (label, destination) ->
            activity.screen().requireView().findViewById<View>(R.id.bottom_bar).tap(label)
            // The label is the assertion message, so a failure names the tab that did not arrive.
            assertTrue(label, activity.at(destination))
        }
        // Five taps but four events: Shopping logs OPEN_TRANSACTIONS, Explore OPEN_EXPLORE, Offers
        // OPEN_SHOPPING, Bills OPEN_BILLS, and returning to Wallet logs none.
        assertEquals(
            listOf(InAppEvent.OPEN_TRANSACTIONS, InAppEvent.OPEN_EXPLORE, InAppEvent.OPEN_SHOPPING, InAppEvent.OPEN_BILLS),
            events,
        )
    }

    @Test
    fun drawerShowsTheEmailAndOpensEachEntry() {
        // The email the customer signed in with; the drawer header is expected to show it.
        val email = signedInCustomer()
        val activity = dashboard()
        val drawer = activity.findViewById<DrawerLayout>(R.id.dashboard_drawer)
        listOf(
            "Settings" to R.id.settingsFragment, "Add a promo code" to R.id.addPromoCodeFragment, "Help" to R.id.helpFragment,
            "Feedback" to R.id.feedbackFragment, "Follow us" to R.id.followFragment, "Legal" to R.id.legalFragment,
        ).forEach { (label, destination) ->
            activity.screen().requireView().findViewById<View>(R.id.menu_icon).performClick()
            idleFor(100)
            // Without settling, the drawer would still be mid-slide and isDrawerOpen would report
            // false.
            activity.settle()
            // The drawer opens from the END edge, so Gravity.END is checked and not START.
            assertTrue(drawer.isDrawerOpen(Gravity.END))
            assertEquals(email, activity.findViewById<View>(R.id.email_text_view).let { (it as TextView).text.toString() })
            drawer.tap(label)
            assertTrue(label, activity.at(destination))
            // Choosing an entry also closes the drawer; tap() settles it, so it reports closed
            // here.
            assertFalse(drawer.isDrawerOpen(Gravity.END))
            // Back to the wallet through the global action, so every round starts from the same
            // screen and its menu icon.
            activity.nav().navigate(R.id.action_global_walletFragment)
            assertTrue(activity.at(R.id.walletFragment))
        }
        // The About entry exists in the drawer's layout but is not shown.
        assertFalse(activity.findViewById<View>(R.id.about_menu_item).isShown)
    }

    @Test
    fun signOutFromTheDrawerEndsTheSessionAndReturnsToJoin() {
        signedInCustomer()
        // Kept before signing out so the old token can be tried against the server afterwards.
        val token = session.token
        val activity = dashboard()
        activity.screen().requireView().findViewById<View>(R.id.menu_icon).performClick()
        idleFor(100)
        activity.settle()
        activity.findViewById<View>(R.id.dashboard_drawer).tap("Sign out")
        // Sign-out starts the next activity only after its work is done, so the test waits for it
        // instead of reading the queue at once.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // Signing out empties the stored token.
        assertEquals("", session.token)
        // The old token must now be refused: the call has to throw, and its message must contain
        // 401; if the call succeeded, the !! would fail the test instead.
        assertTrue(runCatching { call("GET", "wallet/summary", authToken = token) }.exceptionOrNull()!!.message!!.contains("401"))
        // Running the intent the dashboard started shows that login opens on its join screen.
        val login = launch(next).get()
        assertTrue(idleUntil { login.navController(R.id.nav_host_fragment).currentDestination?.id == R.id.joinFragment })
    }

    @Test
    fun walletShowsTheSummaryRingAndHints() {
        signedInCustomer()
        // Applies a bonus code before the dashboard opens; the wallet then shows £10.00 as
        // available.
        call("PATCH", "purchase/bonus/", "{\"bonusCode\":\"WELCOME10\"}", session.token)
        pendingReceipt("50.00")
        val activity = dashboard()
        val view = activity.screen().requireView()
        // Total £11.00 is £10.00 available plus £1.00 pending from the 50.00 receipt; the wait
        // covers the wallet's summary request.
        assertTrue(idleUntil { view.text(R.id.total_value) == "£11.00" })
        assertEquals("£10.00", view.text(R.id.available_units_value))
        assertEquals("£1.00", view.text(R.id.pending_units_value))
        // The ring keeps its progress in a private field, read here by reflection;
        // RingProgress(10f, 1f) mirrors the available and pending amounts.
        val ring = RingView::class.java.getDeclaredField("ringProgress").apply { isAccessible = true }
        assertEquals(RingProgress(10f, 1f), ring.get(view.findViewById<RingView>(R.id.ring_view)))

        // The info icon beside each label opens the server's hint for it.
        fun hintBeside(label: Int): String {
            val parent = view.findViewById<View>(label).parent as ViewGroup
            // The info icon is expected as the sibling right after the label in the same parent;
            // it is clicked there.
            parent.getChildAt(parent.indexOfChild(view.findViewById(label)) + 1).performClick()
            idleFor(100)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Dismissing keeps the next lookup of the latest dialog from seeing this one.
            return shadowOf(dialog).title.toString().also { dialog.dismiss() }
        }
        assertEquals("Pending units", hintBeside(R.id.pending_units_label))
        assertEquals("Available units", hintBeside(R.id.available_units_label))
    }

    @Test
    fun historyAndAddReceiptButtonsOpenTheirScreens() {
        val events = recordEvents()
        signedInCustomer()
        val activity = dashboard()
        // History on the wallet opens the purchase list and logs nothing; only Add receipt logs
        // OPEN_ADD_RECEIPT.
        activity.screen().requireView().tap("History")
        assertTrue(activity.at(R.id.purchaseFragment))
        activity.nav().navigate(R.id.action_global_walletFragment)
        assertTrue(activity.at(R.id.walletFragment))
        activity.screen().requireView().tap("Add receipt")
        assertTrue(activity.at(R.id.addReceiptFragment))
        assertEquals(listOf(InAppEvent.OPEN_ADD_RECEIPT), events)
    }

    @Test
    fun inboxBadgeCountsTheUnreadMessagesAndLeadsIntoTheInbox() {
        val events = recordEvents()
        val email = signedInCustomer()
        // Sent before the dashboard opens, so the first unread count already includes it.
        server.sendMessage(email, "Second", "<p>Hello</p>", null, null, true)
        val activity = dashboard()
        val indicator = activity.findViewById<View>(R.id.messages_indicator)
        // The stand-in's welcome message and this one are unread; the wallet hides the indicator, as it is written.
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.messages_count_text_view).text.toString() == "2" })
        assertFalse(indicator.isShown)
        // performClick works on a hidden view, so the click itself is tested even though the
        // wallet hides the indicator.
        indicator.performClick()
        assertTrue(activity.at(R.id.inboxFragment))
        assertEquals(listOf(InAppEvent.OPEN_INBOX), events)
    }

    @Test
    fun brazeFeedsStayEmptyWithoutABrazeServer() {
        signedInCustomer()
        val activity = dashboard()
        val carousel = activity.screen().requireView().findViewById<ViewPager2>(R.id.pager)
        idleFor(500)
        // The carousel adapter exists but holds no pages after half a second.
        assertEquals(0, carousel.adapter!!.itemCount)
        activity.screen().requireView().findViewById<View>(R.id.bottom_bar).tap("Explore")
        assertTrue(activity.at(R.id.exploreFragment))
        // The Explore screen hosts the Braze content cards fragment in its own child fragment
        // manager.
        val feed = activity.screen().childFragmentManager.findFragmentById(R.id.braze_content_cards_container)
        assertTrue(feed is ContentCardsFragment)
        idleFor(500)
        // single() also checks that the feed's view holds exactly one list.
        val cards = feed!!.requireView().all().filterIsInstance<RecyclerView>().single()
        // An adapter not yet set counts as empty.
        assertEquals(0, cards.adapter?.itemCount ?: 0)
    }

    @Test
    fun deepLinksOpenTheirScreensAndOtherLinksTheBrowser() {
        signedInCustomer()
        // Each link gets a fresh dashboard built through setup(), which takes it to the resumed
        // state, as the system would on a link tap.
        fun open(link: String) = Robolectric.buildActivity(DashboardActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get()
        // BROWSABLE is the category a browser adds, so this checks that the manifest's link filter
        // routes the app's scheme to the dashboard.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("valnobex://app/wallet")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(DashboardActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        listOf(
            "/wallet" to R.id.walletFragment, "/transactions" to R.id.purchaseFragment,
            "/offers" to R.id.allOffersMyOffersFragment, "/offers/1" to R.id.offerDetailsFragment,
            "/bills" to R.id.oldBillsFragment, "/add_bill" to R.id.addBillFragment,
            "/history" to R.id.paymentHistoryFragment, "/add_receipt" to R.id.addReceiptFragment,
            "/settings" to R.id.settingsFragment,
        ).forEach { (path, destination) -> assertTrue(path, open("valnobex://app$path").at(destination)) }
        val activity = open("https://shop.example/summer-sale")
        // Drains started activities until the first ACTION_VIEW one; if none was started, first()
        // throws.
        val browser = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://shop.example/summer-sale", browser.dataString)
        // Handing a web link to the browser leaves the dashboard on its default wallet screen.
        assertTrue(activity.at(R.id.walletFragment))
    }

    @Test
    fun deepLinkPathsMustMatchWhole() {
        fun handle(link: String) = DashboardDeeplinkHandler.handle(link)
        // The host and the query are ignored, and the numeric last segment becomes the offer id.
        assertEquals(DashboardDeeplinkDestination.Offer(42), handle("https://any.host/offers/42?utm=x"))
        assertEquals(DashboardDeeplinkDestination.Wallet, handle("valnobex://elsewhere/wallet"))
        // A non-numeric id, an extra segment, a trailing slash or a different letter case all fall
        // back to WebUrl with the whole link.
        listOf("https://x/offers/abc", "https://x/offers/42/more", "https://x/wallet/", "https://x/Wallet").forEach {
            assertEquals(DashboardDeeplinkDestination.WebUrl(it), handle(it))
        }
    }

    @Test
    fun locationWithPermissionFollowsThePlayServicesFailurePath() {
        // Granted before the dashboard is built, so its permission check finds nothing to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        val email = signedInCustomer()
        val activity = dashboard()
        // Everything is granted, so nothing is asked; the location is then looked up, which fails without Play
        // services, so nothing reaches the server and the wallet stays.
        assertNull(shadowOf(activity).lastRequestedPermission)
        idleFor(1500)
        assertNull(server.location(email))
        assertTrue(activity.at(R.id.walletFragment))
    }

    @Test
    fun locationIsAvailableOnlyWithAPermissionAndTheSwitchOn() {
        // Checked without any activity: the use case reads only the switch and the granted
        // permissions.
        val available = getKoin().get<IsLocationAvailableUseCase>()
        session.locationUpdatesEnabled = true
        // The switch alone is not enough while no location permission is granted.
        assertFalse(runBlocking { available() })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Coarse location alone satisfies it.
        assertTrue(runBlocking { available() })
        session.locationUpdatesEnabled = false
        // Turning the switch off wins even with the permission granted.
        assertFalse(runBlocking { available() })
    }

    @Test
    fun withoutPermissionsTheDashboardAsksForThem() {
        signedInCustomer()
        val request = shadowOf(dashboard()).lastRequestedPermission
        // containsAll allows the request to carry more permissions than the two location ones.
        assertTrue(request.requestedPermissions.toSet().containsAll(
            setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)))
    }

    @Test
    fun anExpiredSessionReturnsToLogin() {
        signedInCustomer()
        // Replaced after sign-in, so the dashboard's first server call fails authorisation and the
        // app returns to login.
        session.token = "expired"
        val activity = dashboard()
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aServerInMaintenanceOpensTheTechnicalBreak() {
        signedInCustomer()
        // Port 0 lets the system pick a free port; every path answers 503 with no body, since -1
        // means no content.
        val maintenance = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        // Saved so it can be put back in the finally block.
        val apiUrl = System.getProperty("valnobex.apiUrl")
        try {
            // Set before dashboard() so the dashboard's calls go to the server that answers 503.
            System.setProperty("valnobex.apiUrl", "http://127.0.0.1:${maintenance.address.port}/api/")
            val activity = dashboard()
            assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
            assertEquals(TechnicalBreakActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } finally {
            // Restores the address and stops the server even when an assertion fails, so later
            // tests reach the normal server again.
            System.setProperty("valnobex.apiUrl", apiUrl)
            maintenance.stop(0)
        }
    }
}
