/*
 * Drives the dashboard's purchase screens against the test server. Each test first seeds data
 * through server calls that stand for the customer's other client or forwarded mail, then opens
 * the dashboard and checks the list, its paging and day headers, the status chips, the filter
 * dialog, purchase details, the order-email web view and promo code redemption. The helpers fall
 * into two groups: receipt, promoCode, orderConfirmation and http write server state, while the
 * DashboardActivity extensions click through the UI and wait with idleUntil for a destination or
 * for list contents. The first test seeds after the list has loaded, so it leaves and reopens the
 * tab before it expects the new rows.
 */
package com.valnobex

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.valnobex.base.view.money.MoneyInputView
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.dashboard.fragment.purchase.list.PurchaseItemAdapter
import com.valnobex.dashboard.fragment.purchase.list.PurchaseTransactionContent
import com.valnobex.dashboard.fragment.purchase.list.PurchaseTransactionHeader
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.purchase.ValueAndLabelView
import com.valnobex.purchase.filter.PurchaseFilterDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class PurchaseTest : AppTest() {

    /**
     * A getter, so the token is read from shared preferences on each use, after signedInCustomer
     * has stored it, rather than once when the test instance is built.
     */
    private val token get() = SharedPreferencesUtils(RuntimeEnvironment.getApplication()).token

    /** A paper receipt sent by the customer's other client: photo uploaded, confirmed, then processed. */
    private fun receipt(total: String, daysAgo: Long, shop: String) {
        // Creates a receipt with one photo; the response gives an upload URL for each photo, and
        // only the first is used.
        val receipt = call("POST", "receipt", "{\"photos\":[{\"name\":\"page1.jpg\"}]}", token)
        val upload = receipt.getAsJsonArray("photos")[0].asJsonObject.get("uploadUrl").asString
        // The photo's content is plain text with shop, date and total lines; the date is daysAgo
        // before today in ISO form, so daysAgo 0 gives today's date.
        val text = "SHOP: $shop\nDATE ${LocalDate.now().minusDays(daysAgo)}\nTOTAL $total"
        // Uploaded with a PUT straight to that URL rather than through call(), with a JPEG content
        // type.
        http(Request.Builder().url(upload).put(text.toRequestBody("image/jpeg".toMediaType())))
        val id = receipt.get("id").asString
        // Confirms the receipt once its photo is uploaded; the request has no body.
        call("POST", "receipt/$id", null, token)
        // Reads the receipt twice after confirming it; the tests then expect it among the
        // purchases.
        repeat(2) { call("GET", "receipt/$id", null, token) }
    }

    /** A promo code redeemed by the customer's other client. */
    private fun promoCode(code: String) = http(Request.Builder().url(server.baseUrl() + "purchase/bonus/").header("authToken", token)
        .patch("{\"bonusCode\":\"$code\"}".toRequestBody("application/json".toMediaType())))

    /**
     * Runs the request synchronously on a new client. use closes the response, and check throws
     * IllegalStateException with the HTTP status code as its message when the status is not 2xx.
     */
    private fun http(request: Request.Builder) =
        OkHttpClient().newCall(request.build()).execute().use { check(it.isSuccessful) { "${it.code}" } }

    /** An order confirmation the customer forwards to their dedicated address. */
    private fun orderConfirmation(total: String, shop: String) = server.receiveOrderConfirmation(
        call("GET", "customer/current", null, token).get("valnobexCustomerEmail").asString,
        "Thank you for your order.\nSHOP: $shop\nTOTAL $total"
    )

    /**
     * Id of the nav host's current destination, or null while none is set.
     */
    private fun DashboardActivity.current() = navController(R.id.fragment_container).currentDestination?.id

    /**
     * Clicks the item at that position in items_list and waits for the expected destination; the
     * item's view holder must already be laid out, or !! throws.
     */
    private fun DashboardActivity.tab(position: Int, destination: Int) {
        findViewById<RecyclerView>(R.id.items_list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(idleUntil { current() == destination })
    }

    /**
     * Opens the purchases tab (position 1) and waits for exactly that many named rows with the
     * loader hidden. Day headers are not counted, so three purchases on two days make five items
     * but pass with purchases = 3.
     */
    private fun DashboardActivity.shoppingTab(purchases: Int): RecyclerView {
        tab(1, R.id.purchaseFragment)
        val list = findViewById<RecyclerView>(R.id.purchasesList)
        assertTrue(idleUntil { names(list).size == purchases && findViewById<View>(R.id.loader_icon).isShown.not() })
        return list
    }

    /**
     * The adapter's list mixes PurchaseTransactionHeader day rows with PurchaseTransactionContent
     * purchase rows.
     */
    private fun items(list: RecyclerView) = (list.adapter as PurchaseItemAdapter).purchaseTransactionItems

    /**
     * Names of the purchase rows only, in list order.
     */
    private fun names(list: RecyclerView) =
        items(list).filterIsInstance<PurchaseTransactionContent>().map { it.purchaseTransaction.name }

    private fun DashboardActivity.openPurchase(list: RecyclerView, name: String) {
        // -1 when no loaded row has that name; the view-holder lookup below then yields null and
        // !! throws.
        val position = items(list).indexOfFirst { (it as? PurchaseTransactionContent)?.purchaseTransaction?.name == name }
        list.scrollToPosition(position)
        // Scrolls first and idles so that the row at this position has a view holder before it is
        // looked up.
        idleFor(100)
        // The click goes to the purchase_container inside the row, not to the row view itself.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.purchase_container).performClick()
        assertTrue(idleUntil { current() == R.id.purchaseDetailsFragment })
        // Waiting for the name as well as the destination makes sure this purchase's details are
        // showing, not an earlier one's.
        assertTrue(idleUntil { text(R.id.purchase_online_name) == name })
    }

    private fun DashboardActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun DashboardActivity.field(id: Int) = findViewById<ValueAndLabelView>(id).getValue()

    private fun DashboardActivity.filterDialog(): View {
        findViewById<View>(R.id.filters_icon).performClick()
        assertTrue(idleUntil { current() == R.id.purchaseFilterDialogFragment })
        // The filter dialog is a navigation destination; the extra idle lets its view be created
        // before it is fetched below.
        idleFor(200)
        // Looked up among the nav host's child fragments; single() fails if there are none or more
        // than one.
        return supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments
            .filterIsInstance<PurchaseFilterDialogFragment>().single().requireView()
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order. Other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList<String>()

    @Test
    fun transactionsArePagedByTenAndGroupedByDayAfterTheEmptyState() {
        signedInCustomer()
        val activity = dashboard()
        // Before anything is seeded, the tab waits for zero rows and the empty-state layout is
        // shown.
        var list = activity.shoppingTab(0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_receipts_layout).visibility)

        // Twelve receipts: Shop 0 and Shop 1 dated today, then Shop i dated i − 1 days back, up to
        // Shop 11 ten days back. Totals run 10.50, 11.50 … 111.50.
        listOf(0L, 0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L).forEachIndexed { i, day -> receipt("1$i.50", day, "Shop $i") }
        // Going to the wallet and back reloads the list so that the new receipts are fetched.
        activity.tab(0, R.id.walletFragment)
        // The first page brings only ten purchases.
        list = activity.shoppingTab(10)
        val firstPage = items(list)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_receipts_layout).visibility)
        assertEquals((0..9).map { "Shop $it" }.toSet(), names(list).toSet())
        // Shops 0 to 9 span days 0 to 8, so there are nine headers: one for today, shared by Shop
        // 0 and Shop 1, and one for each later day.
        assertEquals(9, firstPage.count { it is PurchaseTransactionHeader })
        assertEquals(PurchaseTransactionHeader(LocalDate.now().toString()), firstPage[0])
        // Position 3 follows today's header and its two purchases, so it holds yesterday's header.
        assertEquals(PurchaseTransactionHeader(LocalDate.now().minusDays(1).toString()), firstPage[3])
        // The header renders as a single text, the weekday name followed by dd/MM/yyyy.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("EEEE dd/MM/yyyy")),
            texts(list.findViewHolderForAdapterPosition(3)!!.itemView).single())

        // Scrolling past the end loads the next page.
        list.scrollBy(0, 2000)
        assertTrue(idleUntil { names(list).size == 12 })
        assertEquals(listOf("Shop 10", "Shop 11"), names(list).takeLast(2))
        // Shops 10 and 11 are nine and ten days back, adding two headers to the nine.
        assertEquals(11, items(list).count { it is PurchaseTransactionHeader })
    }

    @Test
    fun statusChipsFilterTheListAcrossPages() {
        // Eleven receipts one to eleven days back, one forty days back and a promo code make
        // thirteen entries, of which the first page holds ten.
        signedInCustomer()
        (1..11).forEach { receipt("2$it.00", it.toLong(), "Shop $it") }
        receipt("9.99", 40, "Old shop")
        promoCode("WELCOME10")
        val activity = dashboard()
        val list = activity.shoppingTab(10)

        // The list runs newest first, so Old shop, the oldest entry, is outside the ten loaded
        // rows. It is still what the shopping chip leaves, so the filter is not limited to the
        // rows already loaded.
        activity.findViewById<View>(R.id.shopping_select).performClick()
        assertTrue(idleUntil { names(list) == listOf("Old shop") })
        assertTrue(activity.findViewById<android.widget.ToggleButton>(R.id.shopping_select).isChecked)
        // With both chips on, the promo code joins Old shop and is listed before it.
        activity.findViewById<View>(R.id.order_confirmations_select).performClick()
        assertTrue(idleUntil { names(list) == listOf("Promo code WELCOME10", "Old shop") })
        // Turning both chips off again restores a first page of ten that includes the promo code.
        activity.findViewById<View>(R.id.shopping_select).performClick()
        activity.findViewById<View>(R.id.order_confirmations_select).performClick()
        assertTrue(idleUntil { names(list).size == 10 && "Promo code WELCOME10" in names(list) })
    }

    @Test
    fun filterDialogNarrowsTheListCanLeaveNothingAndResets() {
        signedInCustomer()
        receipt("5.00", 1, "Corner shop")
        receipt("20.00", 2, "Market")
        receipt("50.00", 9, "Superstore")
        val activity = dashboard()
        val list = activity.shoppingTab(3)

        var dialog = activity.filterDialog()
        dialog.findViewById<View>(R.id.datepicker_input).performClick()
        // A from-date five days back drops Superstore, dated nine days back.
        val from = LocalDate.now().minusDays(5)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months are zero-based, hence monthValue − 1.
            updateDate(from.year, from.monthValue - 1, from.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idles so the picked date reaches the dialog before the total is typed.
        idleFor(100)
        // A minimum total of 10 drops Corner shop at 5.00 and leaves only Market.
        dialog.findViewById<MoneyInputView>(R.id.total_value_from).input.setText("10")
        dialog.findViewById<View>(R.id.filter_button).performClick()
        // Applying the filter returns to the purchases destination with the narrowed list.
        assertTrue(idleUntil { activity.current() == R.id.purchaseFragment && names(list) == listOf("Market") })

        dialog = activity.filterDialog()
        // When reopened, the dialog shows the last applied minimum.
        assertEquals("10", dialog.findViewById<MoneyInputView>(R.id.total_value_from).getMoney())
        // A minimum of 1000 matches none of the three totals, so the list empties and the
        // empty-state layout comes back.
        dialog.findViewById<MoneyInputView>(R.id.total_value_from).input.setText("1000")
        dialog.findViewById<View>(R.id.filter_button).performClick()
        assertTrue(idleUntil { activity.current() == R.id.purchaseFragment && names(list).isEmpty() })
        assertTrue(idleUntil { activity.findViewById<View>(R.id.no_receipts_layout).visibility == View.VISIBLE })

        // Reset brings back all three purchases, newest first.
        activity.filterDialog().findViewById<View>(R.id.reset_button).performClick()
        assertTrue(idleUntil { names(list) == listOf("Corner shop", "Market", "Superstore") })
    }

    @Test
    fun purchaseDetailsShowStatusAmountsGraceDateAndReceiptImages() {
        signedInCustomer()
        receipt("12.50", 1, "Bakery")
        receipt("3.20", 2, "Deli")
        val activity = dashboard()
        // Bakery is the newer of the two purchases.
        activity.openPurchase(activity.shoppingTab(2), "Bakery")
        assertEquals("In-store transaction", activity.text(R.id.purchase_type))
        assertEquals("£12.50", activity.field(R.id.total))
        // The test expects £0.25 of returning units on the £12.50 total.
        assertEquals("£0.25", activity.field(R.id.returning_units))
        assertEquals("Pending", activity.field(R.id.status))
        // The date is fourteen days from today, not from the receipt's date one day back, and is
        // shown as zero-padded day/month/year.
        val graceDay = LocalDate.now().plusDays(14)
        assertEquals("Your units become available on %02d/%02d/%d".format(graceDay.dayOfMonth, graceDay.monthValue, graceDay.year),
            activity.field(R.id.pending))
        // One photo was uploaded, so the receipt picture list should hold one item once it has
        // loaded.
        assertTrue(idleUntil { activity.findViewById<RecyclerView>(R.id.receipt_picture).adapter?.itemCount == 1 })

        // Closed, the details give way to the list, and the next purchase opens.
        activity.findViewById<View>(R.id.close_button).performClick()
        assertTrue(idleUntil { activity.current() == R.id.purchaseFragment })
        val list = activity.findViewById<RecyclerView>(R.id.purchasesList)
        // Both purchases must be listed again before Deli can be opened.
        assertTrue(idleUntil { names(list).size == 2 })
        activity.openPurchase(list, "Deli")
        // Deli's own total shows, so the details screen was filled for the second purchase.
        assertEquals("£3.20", activity.field(R.id.total))
    }

    @Test
    fun onlinePurchaseShowsTheEligibleTotalHintAndOpensItsConfirmationEmailInTheWebView() {
        signedInCustomer()
        // The returned value is later expected in the mail URL as the purchase id.
        val purchaseId = orderConfirmation("40.00", "StyleLane")
        val activity = dashboard()
        activity.openPurchase(activity.shoppingTab(1), "StyleLane")
        assertEquals("Online transaction", activity.text(R.id.purchase_type))
        // For an online purchase the total is shown in total_reward_value.
        assertEquals("£40.00", activity.text(R.id.total_reward_value))
        // The hint icon opens an alert dialog whose text includes "Eligible total"; the dialog is
        // dismissed before the test moves on.
        activity.findViewById<View>(R.id.hint_image_view).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val hint = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Eligible total" in texts(hint.window!!.decorView))
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        activity.findViewById<View>(R.id.online_offers_image).performClick()
        assertTrue(idleUntil { activity.current() == R.id.webViewFragment })
        // Idles after reaching the web view destination so that the page load has been requested
        // before lastLoadedUrl is read.
        idleFor(100)
        val url = shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // With a base URL ending in "api/", the mail page sits at the same root followed by
        // mail/<id>?key=. removeSuffix leaves the URL as it is if it has no such ending. The URL
        // itself is the failure message.
        assertTrue(url, url.startsWith(server.baseUrl().removeSuffix("api/") + "mail/$purchaseId?key="))
    }

    @Test
    fun promoCodeIsCheckedAndItsCreditShownInTheWallet() {
        signedInCustomer()
        val activity = dashboard()
        // The promo code menu item opens the add-promo-code screen.
        activity.findViewById<View>(R.id.promo_code_menu_item).performClick()
        assertTrue(idleUntil { activity.current() == R.id.addPromoCodeFragment })
        val code = activity.findViewById<TextView>(R.id.enter_promo_code)
        val button = activity.findViewById<View>(R.id.activation_button)
        code.text = "WELCOME"
        idleFor(100)
        // The seven-letter WELCOME keeps the activation button disabled, while the nine-character
        // NOTACODE1 enables it. The server then refuses NOTACODE1 as invalid.
        assertFalse(button.isEnabled)
        code.text = "NOTACODE1"
        assertTrue(idleUntil { button.isEnabled })
        button.performClick()
        val input = activity.findViewById<TextInputLayout>(R.id.promo_code_input)
        assertTrue(idleUntil { input.error == "This promo code is not valid." })

        code.text = "WELCOME10"
        // Editing the code clears the error straight away, with no idling in between.
        assertEquals(null, input.error)
        button.performClick()
        // Success shows a confirmation dialog, and its positive button leads to the wallet.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Your promo code has been added." in texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { activity.current() == R.id.walletFragment })
        // WELCOME10 adds 10.00 to the available units.
        assertTrue(idleUntil { activity.text(R.id.available_units_value).contains("10.00") })
    }

    @Test
    fun promoCodeInputStopsAtTenCharactersAndAUsedCodeIsRefused() {
        signedInCustomer()
        // BONUS5GBP is redeemed through the server first, so the app meets it as already used.
        promoCode("BONUS5GBP")
        val activity = dashboard()
        activity.findViewById<View>(R.id.promo_code_menu_item).performClick()
        assertTrue(idleUntil { activity.current() == R.id.addPromoCodeFragment })
        val code = activity.findViewById<TextView>(R.id.enter_promo_code)
        code.text = "BONUS5GBP-EXTRA"
        // The field stops at ten characters, so the fifteen-character text keeps only its first
        // ten.
        assertEquals("BONUS5GBP-", code.text.toString())
        // The lower-case entry is still refused as the same, already used code.
        code.text = "bonus5gbp"
        idleFor(100)
        activity.findViewById<View>(R.id.activation_button).performClick()
        val input = activity.findViewById<TextInputLayout>(R.id.promo_code_input)
        assertTrue(idleUntil { input.error == "This promo code has already been used." })
    }
}
