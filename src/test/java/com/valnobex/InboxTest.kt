/*
 * Checks the message inbox reached from the wallet: paging, how messages open, read state on the
 * server, deleted messages, and where call-to-action buttons and links in a message lead. wallet()
 * must run first because it fills the email and activity fields that every other helper reads.
 * openInbox waits for the list, while row and openMessage scroll, click and wait for navigation.
 * inbox() reads the server directly, outside the app, so tests can compare what the app shows with
 * what the server holds. browserPages drains the started-activity queue, so each call returns only
 * pages opened since the previous call.
 */
package com.valnobex

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InboxTest : AppTest() {

    /**
     * Set by wallet(); reading it before then throws.
     */
    private lateinit var email: String
    private lateinit var activity: DashboardActivity
    /**
     * Getters look the controller and list up on each access, since the screen changes between
     * steps.
     */
    private val nav: NavController get() = activity.navController(R.id.fragment_container)
    /**
     * The !! fails the test whenever the inbox list is not on screen.
     */
    private val list: RecyclerView get() = activity.findViewById(R.id.messages_list)!!

    /** A signed-in customer on the wallet, with [extra] messages besides the stand-in's welcome message. */
    private fun wallet(vararg extra: Pair<String, Boolean>): List<Long> {
        email = signedInCustomer()
        // Messages are sent before the dashboard opens, so the first badge count includes them.
        val ids = extra.map { (title, plain) -> server.sendMessage(email, title, "<p>About $title</p>", null, null, plain) }
        activity = dashboard()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.walletFragment })
        return ids
    }

    /** The wallet's message indicator opens the inbox and its first page. */
    private fun openInbox() {
        activity.findViewById<View>(R.id.messages_indicator)!!.performClick()
        // Waits for both the inbox destination and at least one loaded row; the further 100 ms
        // lets the rows lay out.
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.inboxFragment && (list.adapter?.itemCount ?: 0) > 0 })
        idleFor(100)
    }

    private fun row(position: Int): View {
        // Scrolling first makes RecyclerView bind the row; without it a row off screen has no view
        // holder and the !! fails.
        list.scrollToPosition(position)
        idleFor(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The signed-in customer's inbox on the server, read from outside the app. */
    private fun inbox(path: String) = SharedPreferencesUtils(RuntimeEnvironment.getApplication())
        .let { call("GET", "notification/inbox/customer/${it.userId}/$path", authToken = it.token) }

    private fun unreadOnServer() = inbox("message/info").get("unreadCount").asInt

    /** The web pages the app has sent to the browser since the last look. */
    private fun browserPages() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .filter { it.action == Intent.ACTION_VIEW }.map { it.data.toString() }.toList()

    private fun badge() = activity.findViewById<TextView>(R.id.messages_count_text_view)!!

    private fun back() {
        // Goes through the dispatcher, so each screen's own back handling runs.
        activity.onBackPressedDispatcher.onBackPressed()
        idleFor(100)
    }

    private fun openMessage(position: Int) {
        row(position).performClick()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.messageFragment })
        // The extra 300 ms lets the message body load after navigation.
        idleFor(300)
    }

    @Test
    fun theWalletOpensTheInboxTwentyMessagesAPage() {
        // 24 messages titled "News 1" to "News 24", plus the welcome message, make 25 unread.
        wallet(*Array(24) { "News ${it + 1}" to false })
        assertTrue(idleUntil { badge().text.toString() == "25" })
        openInbox()

        // The first page holds 20 of the 25.
        assertEquals(20, list.adapter!!.itemCount)
        // Newest first: the last message sent is on top.
        assertEquals("News 24", row(0).text(R.id.title_text_view))
        assertEquals("About News 24", row(0).text(R.id.message_content_preview_text_view))
        // Today's date, written day.month.year in the default locale.
        assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date()), row(0).text(R.id.date_text_view))
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.message_unread_indicator_view).visibility)

        // Reaching row 19, the last of the first page, makes the list fetch the next page.
        row(19)
        assertTrue(idleUntil { list.adapter!!.itemCount == 25 })
        // The welcome message is the oldest, so it ends the list at position 24.
        assertEquals("Welcome!", row(24).text(R.id.title_text_view))
        // Half a second more proves that no third page is asked for once all 25 are in.
        idleFor(500)
        assertEquals(25, list.adapter!!.itemCount)
    }

    @Test
    fun aMessageOpensAsHtmlOrInAWebViewAndIsMarkedRead() {
        wallet("Plain news" to false)
        // One extra message plus the welcome message gives a badge of 2.
        assertTrue(idleUntil { badge().text.toString() == "2" })
        openInbox()

        // Row 0 is the newest message, the one just sent.
        openMessage(0)
        val plain = activity.findViewById<View>(R.id.plain_layout)!!
        assertTrue(plain.isShown)
        assertEquals("Plain news", plain.text(R.id.message_title_text_view))
        // The HTML is passed to loadDataWithBaseURL unchanged.
        assertEquals("<p>About Plain news</p>", shadowOf(plain.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data)
        // No button is shown when the message has no call to action.
        assertFalse(activity.findViewById<View>(R.id.action_button)!!.isShown)
        // Opening a message marks it read on the server: unread goes from 2 to 1.
        assertTrue(idleUntil { unreadOnServer() == 1 })

        back()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.inboxFragment })
        // Back on the list, the opened row loses its unread mark while the other keeps it.
        assertTrue(idleUntil { row(0).findViewById<View>(R.id.message_unread_indicator_view).visibility == View.GONE })
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.message_unread_indicator_view).visibility)

        // Row 1 is the welcome message, which opens in the web view layout instead of the plain
        // one.
        openMessage(1)
        val web = activity.findViewById<View>(R.id.web_view_layout)!!
        assertTrue(web.isShown)
        assertFalse(activity.findViewById<View>(R.id.plain_layout)!!.isShown)
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data.contains("Thank you for joining"))
        // Both messages read, so the server's unread count reaches 0.
        assertTrue(idleUntil { unreadOnServer() == 0 })

        // Two steps back: message to inbox, then inbox to wallet.
        back()
        back()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.walletFragment })
        // At zero unread the badge is emptied and hidden, not shown as 0.
        assertTrue(idleUntil { badge().text.isEmpty() && badge().visibility != View.VISIBLE })
    }

    @Test
    fun aMessageTheServerDeletedShowsItsDialog() {
        // Only the first returned id is taken.
        val (id) = wallet("Short-lived" to false)
        openInbox()
        assertEquals(2, list.adapter!!.itemCount)
        // Deleted after the list has loaded, so the app still shows the row.
        server.deleteMessage(email, id)

        openMessage(0)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(idleUntil { dialog.isShowing })
        assertEquals("This message is no longer available.", shadowOf(dialog).message.toString())
        // Confirming leaves the message screen; the reloaded list then lacks the deleted message:
        // 2 rows become 1.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.inboxFragment })
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 })
        assertEquals("Welcome!", row(0).text(R.id.title_text_view))
    }

    @Test
    fun theCallToActionIsReportedAndFollowed() {
        wallet()
        // Sent after the dashboard opened; the inbox still loads it because openInbox fetches the
        // list afresh.
        server.sendMessage(email, "Read on", "<p>More</p>", "https://news.example.org/more", "Read more", false)
        // The newest message sits at index 0, so index 1 is the welcome message; its id is needed
        // to check the server's record of its button.
        val welcome = inbox("messages").getAsJsonArray("collection")[1].asJsonObject.get("id").asLong
        openInbox()
        openMessage(0)
        activity.findViewById<Button>(R.id.action_button)!!.performClick()
        // A web link as call to action leaves the app for the browser, and the message screen
        // stays.
        assertEquals(listOf("https://news.example.org/more"), browserPages())
        assertEquals(R.id.messageFragment, nav.currentDestination?.id)

        back()
        // The welcome message's button opens the add-receipt screen inside the app, and the server
        // records the click against that message.
        openMessage(1)
        val button = activity.findViewById<Button>(R.id.action_button)!!
        assertTrue(button.isShown)
        assertEquals("Add a receipt", button.text.toString())
        button.performClick()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.addReceiptFragment })
        assertTrue(idleUntil { server.ctaClicked(email, welcome) })
    }

    @Test
    fun aMailLinkAsCallToActionOpensTheMailApp() {
        wallet()
        server.sendMessage(email, "Write to us", "<p>Questions?</p>", "mailto:help@valnobex.example", "Write", false)
        openInbox()
        openMessage(0)
        activity.findViewById<Button>(R.id.action_button)!!.performClick()
        // A mail link leaves the app as an ACTION_VIEW intent with the mailto data.
        assertEquals(listOf("mailto:help@valnobex.example"), browserPages())
    }

    @Test
    fun webViewLinksOnThePortalStayInTheAppOthersGoToTheBrowser() {
        wallet()
        openInbox()
        // With no extra messages, row 0 is the welcome message, which uses the web view.
        openMessage(0)
        val webView = activity.findViewById<View>(R.id.web_view_layout)!!.findViewById<WebView>(R.id.web_view)
        // Drains intents started earlier so that the checks below see only what the taps start.
        browserPages()
        // Calls the web view's client the way a link tap would; true means the client took the
        // link and the web view does not load it.
        fun tap(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // Hosts on the portal, including subdomains and hosts in another letter case, stay in the
        // app: nothing reaches the browser.
        for (url in listOf("https://portal.example/wallet", "https://News.Portal.example/offers")) {
            assertTrue(url, tap(url))
            assertEquals(url, emptyList<String>(), browserPages())
        }
        // A host that only ends with the portal's name, with no dot before it, and any other host
        // go to the browser; the client still returns true for both.
        for (url in listOf("https://evilportal.example/", "http://example.org/a")) {
            assertTrue(url, tap(url))
            assertEquals(listOf(url), browserPages())
        }
        // A mail link is left to the web view: the client returns false and starts nothing.
        assertFalse(tap("mailto:help@valnobex.example"))
        assertEquals(emptyList<String>(), browserPages())
    }
}
