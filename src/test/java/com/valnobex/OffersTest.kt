/*
 * Checks the offers screens of the dashboard: the all offers and my offers list with its online
 * and in-store filters, search and paging, the offer details screen, and what its buttons and text
 * links start or open. Extension helpers on DashboardActivity look views up on whichever screen
 * the navigation host shows now, so each lookup follows navigation. openOffer chains the Offers
 * tab, the optional in-store filter, a row click and a wait for the details of that offer.
 * started() empties the started-activity queue before acting, so the intent it returns belongs to
 * that action.
 */
package com.valnobex

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.valnobex.dashboard.base.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class OffersTest : AppTest() {

    private fun DashboardActivity.destination() = navController(R.id.fragment_container).currentDestination?.id

    /**
     * The screen the navigation host shows now; either !! fails the test before any destination is
     * shown.
     */
    private fun DashboardActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The lookup is made on the current screen's view, not the activity's, so the same id finds
     * the view of whichever screen is shown.
     */
    private fun DashboardActivity.view(id: Int): View = screen().requireView().findViewById(id)

    private fun DashboardActivity.text(id: Int): String = (view(id) as TextView).text.toString()

    private fun DashboardActivity.goesTo(destination: Int) = assertTrue(idleUntil { destination() == destination })

    private fun DashboardActivity.list() = view(R.id.offers_list) as RecyclerView

    /** The shop names on the rows the offers list shows. */
    private fun DashboardActivity.names(): List<String> = list().run {
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.merchant_name)?.text?.toString() }
    }

    /**
     * The assertion message is the last list read, so a failure shows what the screen held; with
     * no names given, the list must be empty.
     */
    private fun DashboardActivity.showsNames(vararg names: String) =
        assertTrue("${names()}", idleUntil { names() == names.toList() })

    /** The Offers tab of the bottom bar, from the wallet. */
    private fun DashboardActivity.openOffers() {
        // The Offers tab is expected as the fourth child, index 3, of the bottom bar's item list.
        view(R.id.bottom_bar).findViewById<RecyclerView>(R.id.items_list).getChildAt(3).performClick()
        goesTo(R.id.allOffersMyOffersFragment)
    }

    private fun DashboardActivity.search(text: String) {
        (view(R.id.offers_search) as EditText).setText(text)
        idleFor(300)
    }

    private fun DashboardActivity.openOffer(name: String, inStore: Boolean = false) {
        openOffers()
        // The in-store chip is tapped before the wait, because in-store offers are not on the
        // online list.
        if (inStore) view(R.id.offline_chip).performClick()
        assertTrue(idleUntil { name in names() })
        // The index from names() matches getChildAt's order, since both read the same laid-out
        // children.
        list().getChildAt(names().indexOf(name)).performClick()
        goesTo(R.id.offerDetailsFragment)
        // Waits until the details screen shows the chosen shop, not merely until it is reached.
        assertTrue(idleUntil { text(R.id.merchant_name) == name })
    }

    /** Taps the link on [link] inside the text of the view [id]. */
    private fun DashboardActivity.tapLink(id: Int, link: String) {
        val view = view(id) as TextView
        // The link is found by its first occurrence in the view's text.
        val start = view.text.indexOf(link)
        (view.text as Spanned).getSpans(start, start + link.length, ClickableSpan::class.java).single().onClick(view)
        idleFor(300)
    }

    /** The activity the app starts on [action]. */
    private fun DashboardActivity.started(action: () -> Unit): Intent {
        val shadow = shadowOf(this)
        // Drains earlier intents so the one returned cannot come from a previous step.
        while (shadow.nextStartedActivity != null) continue
        action()
        // The wait's result is not asserted: if nothing is started in time, the test fails on the
        // returned intent instead.
        idleUntil { shadow.peekNextStartedActivity() != null }
        return shadow.nextStartedActivity
    }

    @Test
    fun allOffersShowOnlineOrInStoreOffersAndSearchFromTwoCharacters() {
        signedInCustomer()
        val activity = dashboard()
        activity.openOffers()
        // The online filter is on at first; only the first three rows are compared, since more may
        // follow.
        assertTrue(idleUntil { activity.names().take(3) == listOf("StyleLane", "VoltShop", "FlyAway") })
        activity.view(R.id.offline_chip).performClick()
        // In-store offers that are running (SnowPeak's has ended).
        activity.showsNames("FreshMart", "BeanHouse", "GreenYard")
        // One character does not filter: all three in-store offers stay.
        activity.search("g")
        activity.showsNames("FreshMart", "BeanHouse", "GreenYard")
        // From two characters the search filters, leaving two of the three.
        activity.search("gr")
        activity.showsNames("FreshMart", "GreenYard")
        activity.search("nothing like this")
        activity.showsNames()
        // Clears the search so the online list is whole again.
        activity.search("")
        activity.view(R.id.online_chip).performClick()
        assertTrue(idleUntil { activity.names().take(3) == listOf("StyleLane", "VoltShop", "FlyAway") })
    }

    @Test
    fun allOffersLoadTheNextPageNearTheEndOfTheList() {
        (1..55).forEach { server.publishOffer("Outlet deal $it", "Outlet$it", "ONLINE", "Outlets") }
        signedInCustomer()
        val activity = dashboard()
        activity.openOffers()
        activity.search("outlet deal")
        // The list joins two adapters: index 0 holds the banner cards and index 1 the offers.
        val offers = (activity.list().adapter as ConcatAdapter).adapters[1]
        // The first page holds 50 offers.
        assertTrue(idleUntil { offers.itemCount == 50 })
        // Three scrolls to the end: the first adds the last 5 (50 + 5 = 55); the other two must
        // add nothing.
        repeat(3) {
            activity.list().scrollToPosition(offers.itemCount - 1)
            idleFor(500)
        }
        // The second and last page is added once, not again on further scrolling.
        assertEquals(55, offers.itemCount)
        // Published in order, so the 55th is the last row.
        assertEquals("Outlet55", activity.names().last())
    }

    @Test
    fun myOffersTabShowsThePurchaseHintWhileThereAreNone() {
        signedInCustomer()
        val activity = dashboard()
        activity.openOffers()
        // The right toggle is the My offers tab; with nothing added yet it shows only the hint
        // row.
        activity.view(R.id.right_toggle_button).performClick()
        assertTrue(idleUntil {
            activity.list().getChildAt(0)?.findViewById<TextView>(R.id.message_text_view)?.text ==
                "Add offers to My offers before you shop to earn their rate."
        })
        // The online and in-store filter is hidden on this tab.
        assertEquals(View.GONE, activity.view(R.id.online_offline_group).visibility)
    }

    @Test
    fun shoppingBannerRowStaysEmptyWithoutBrazeServer() {
        signedInCustomer()
        val activity = dashboard()
        activity.openOffers()
        assertTrue(idleUntil { activity.names().isNotEmpty() })
        // The banner cards adapter is first in the joined adapter, ahead of the offers.
        val cards = (activity.list().adapter as ConcatAdapter).adapters[0] as ContentCardAdapter
        assertEquals(0, cards.itemCount)
        assertEquals("StyleLane", activity.names().first())
    }

    @Test
    fun offerDetailsShowTheOfferFromTheList() {
        signedInCustomer()
        val activity = dashboard()
        activity.openOffer("VoltShop")
        assertEquals("Electronics", activity.text(R.id.offer_categories))
        assertEquals("Online offer", activity.text(R.id.offer_type_text_view))
        assertEquals("Phones, laptops and accessories from VoltShop.", activity.text(R.id.content))
        // An online offer shows the shop button and no way to add it to My offers.
        assertEquals(View.VISIBLE, activity.view(R.id.go_to_shop_button).visibility)
        assertEquals(View.GONE, activity.view(R.id.add_to_your_offers_button).visibility)
    }

    @Test
    fun unknownOfferFromADeepLinkShowsItIsNotAvailable() {
        signedInCustomer()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("valnobex://app/offers/9999"))
        // Built straight from an app link whose offer id is unknown to the server.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        activity.goesTo(R.id.offerLinkRedirectingFragment)
        assertEquals("This offer is not available", activity.text(R.id.textView2))
    }

    @Test
    fun addingAnOfferPutsItInMyOffers() {
        signedInCustomer()
        val activity = dashboard()
        activity.openOffer("FreshMart", inStore = true)
        // Before the offer is added, the send-receipt button is hidden.
        assertEquals(View.GONE, activity.view(R.id.send_receipt_button).visibility)
        activity.view(R.id.add_to_your_offers_button).performClick()
        assertTrue(idleUntil { activity.view(R.id.send_receipt_button).visibility == View.VISIBLE })
        // Once added, the add button is disabled, so the same offer cannot be added twice from
        // here.
        assertFalse(activity.view(R.id.add_to_your_offers_button).isEnabled)
        // The "My offers" link in the step text leads to the list, which now holds only the added
        // offer.
        activity.tapLink(R.id.important_step_content_text_view, "My offers")
        activity.goesTo(R.id.allOffersMyOffersFragment)
        activity.showsNames("FreshMart")
    }

    @Test
    fun savedOffersAreSentByEmail() {
        signedInCustomer()
        val activity = dashboard()
        activity.openOffer("VoltShop")
        activity.view(R.id.save_offer_button).performClick()
        // Saving shows a sharing dialog instead of starting anything at once.
        assertTrue(idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Share your offers", shadowOf(dialog).title)
        // Confirming the dialog starts a send intent with a subject and a text listing the saved
        // offer and a link.
        val mail = activity.started { dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("My ValnoBex offers", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Your saved offers: VoltShop (Electronics deals)\nhttps://"))
    }

    @Test
    fun shopOnlineRecordsTheClickAndOpensTheShop() {
        signedInCustomer()
        // The offer id is read from the server directly, outside the app, so its click count can
        // be compared.
        val offerId = call("GET", "search/offers?searchText=stylelane").getAsJsonArray("offers")[0].asJsonObject
            .get("id").asLong
        // The count before the tap; a second tap would make the last assertion fail.
        val clicks = server.offerClicks(offerId)
        val activity = dashboard()
        activity.openOffer("StyleLane")
        val shop = activity.started { activity.view(R.id.go_to_shop_button).performClick() }
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://stylelane.shop.example/", shop.dataString)
        // Exactly one click is recorded for the one tap.
        assertEquals(clicks + 1, server.offerClicks(offerId))
    }

    @Test
    fun offerTextLinksWriteToSupportOpenHelpAndTransactions() {
        signedInCustomer()
        val activity = dashboard()
        activity.openOffer("BeanHouse", inStore = true)
        // The support address link starts a mail with that address as recipient.
        val mail = activity.started { activity.tapLink(R.id.you_have_full_support_content, "support@valnobex.example") }
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("support@valnobex.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The other link opens the help page.
        val help = activity.started { activity.tapLink(R.id.important_part_two, "here") }
        assertEquals("https://help.valnobex.example/offers", help.dataString)
        // The Transactions link navigates inside the app and starts no activity.
        activity.tapLink(R.id.when_i_will_see_content_text_view, "Transactions")
        activity.goesTo(R.id.purchaseFragment)
    }

    @Test
    fun sendingAReceiptForAnOfferOpensAddReceipt() {
        signedInCustomer()
        val activity = dashboard()
        activity.openOffer("GreenYard", inStore = true)
        // The offer has to be in My offers before the send-receipt button is shown.
        activity.view(R.id.add_to_your_offers_button).performClick()
        assertTrue(idleUntil { activity.view(R.id.send_receipt_button).visibility == View.VISIBLE })
        activity.view(R.id.send_receipt_button).performClick()
        activity.goesTo(R.id.addReceiptFragment)
    }
}
