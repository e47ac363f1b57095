/*
 * Drives the bills, payment and payment history screens of the running app against the REST
 * server. Each test signs a customer in and sets up bills, balance or payments through direct HTTP
 * calls. It then opens DashboardActivity on a deep-link path, acts through views, touch events and
 * dialogs, and checks both what is shown and what the server now holds. One test instead gives
 * PaymentModel an in-memory repository, to check the day grouping without the app.
 */
package com.valnobex

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.valnobex.base.view.validation.edittext.EditTextBaseValidationView
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.payment.model.PaymentModel
import com.valnobex.domain.payment.repository.PaymentRepository
import com.valnobex.mock.payment.PaymentMockFactory
import com.valnobex.payment.history.list.PaymentHistoryContent
import com.valnobex.payment.history.list.PaymentHistoryHeader
import com.valnobex.payment.history.list.PaymentHistoryItemParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.Duration

class BillsTest : AppTest() {

    /**
     * A getter, so each read takes the token that signedInCustomer has just stored rather than one
     * from before the test signed in.
     */
    private val token get() = SharedPreferencesUtils(RuntimeEnvironment.getApplication()).token
    /**
     * A bill identified by sort code and bank account; its four values reappear in the assertions
     * as the texts of the listed bill.
     */
    private val water = "{\"name\":\"Water\",\"utilityAccountNumber\":\"1234\",\"sortCode\":\"123456\",\"bankAccount\":\"12345678\"}"

    /** The customer's own client redeems a promo code: the stand-in credits it as available units. */
    private fun redeemPromoCode(code: String) {
        // Sent with the customer's session token, so the credit lands in the wallet that the app
        // reads.
        call("PATCH", "purchase/bonus/", "{\"bonusCode\":\"$code\"}", token)
    }

    /** A list the stand-in holds for the customer (GET, as the app's other clients would read it). */
    private fun list(path: String): JsonArray = request("GET", path, authToken = token).asJsonArray

    /**
     * The deep link's path picks the dashboard destination, such as "/bills", "/add_bill" or
     * "/history". setup runs the activity through create, start and resume, and the half-second
     * idle lets the first loads run.
     */
    private fun start(path: String): ActivityController<DashboardActivity> = Robolectric.buildActivity(
        DashboardActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.valnobex.example$path"))
    ).setup().also { idleFor(500) }

    /**
     * Used by tests that never need to pause or resume the activity.
     */
    private fun open(path: String): DashboardActivity = start(path).get()

    /**
     * Returns idleUntil's Boolean instead of failing, so every caller wraps it in assertTrue.
     */
    private fun DashboardActivity.at(destination: Int) =
        idleUntil { navController(R.id.fragment_container).currentDestination?.id == destination }

    /** The texts a user sees under [this] view. */
    private fun View.texts(): List<String> = when {
        // The visibility check comes before the recursion, so a hidden node drops its whole
        // subtree; only the view's own visibility counts, not its ancestors'.
        visibility != View.VISIBLE -> emptyList()
        // Children are read in index order, so the list follows layout order.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        this is TextView -> listOf(text.toString())
        else -> emptyList()
    }

    private fun DashboardActivity.bills() = findViewById<RecyclerView>(R.id.bills_list)

    /**
     * Scrolling first makes the list bind the row, and the wait covers the layout pass after the
     * scroll. If the wait runs out, the !! below throws.
     */
    private fun RecyclerView.item(position: Int): View {
        scrollToPosition(position)
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Goes through setText, so the field's input filters and watchers run as if the text were
     * typed; text that a filter drops leaves the field empty.
     */
    private fun EditTextBaseValidationView.type(text: String) = editText.setText(text)

    private fun DashboardActivity.field(id: Int) = findViewById<EditTextBaseValidationView>(id)

    private fun EditTextBaseValidationView.error() = textInputLayout.error?.toString()

    /**
     * Relies on the form's children being validation views in a fixed order; any other child fails
     * the cast.
     */
    private fun ViewGroup.field(index: Int) = getChildAt(index) as EditTextBaseValidationView

    /**
     * Moves the main looper's clock forward by the given time and runs whatever falls due, which
     * lets the swipe's animation finish.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Drags the item at [position] to the left, as a finger would. */
    private fun RecyclerView.swipeLeft(position: Int) {
        val item = item(position)
        val y = item.top + item.height / 2f
        val down = SystemClock.uptimeMillis()
        // Starts at 90% of the row's width; ten moves of 8% each end at 10%, a drag of 80%. For a
        // 1000 px row that is 900 on the down event, then 820, 740 and so on, down to 100 on the
        // last move.
        var x = item.width * 0.9f
        fun touch(action: Int) {
            // Every event keeps the same down time, which ties the moves and the release to one
            // gesture. Each event is recycled once dispatched.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            dispatchTouchEvent(event)
            event.recycle()
            // Leaves about one frame between events, so the movement is spread over time.
            advance(16)
        }
        touch(MotionEvent.ACTION_DOWN)
        repeat(10) {
            x -= item.width * 0.08f
            touch(MotionEvent.ACTION_MOVE)
        }
        touch(MotionEvent.ACTION_UP)
        // Gives the row time to settle after the release, before the dialog is looked up.
        advance(1000)
        idleFor(200)
    }

    @Test
    fun billsListShowsTheBillsTheAvailableBalanceAndTheLowBalanceAlert() {
        signedInCustomer()
        call("POST", "bill", water, token)
        val controller = start("/bills")
        val activity = controller.get()
        assertTrue(activity.at(R.id.oldBillsFragment))
        // One row, the bill posted above.
        assertTrue(idleUntil { activity.bills().adapter?.itemCount == 1 })
        assertTrue(activity.bills().item(0).texts().containsAll(listOf("Water", "123456", "12345678", "1234")))
        val alert = activity.findViewById<View>(R.id.low_available_alert)
        assertEquals(View.VISIBLE, alert.visibility)
        // With no credit the balance is under the £5 minimum, so the alert shows and the pay
        // button stays invisible.
        assertTrue("You need at least £5 to pay a bill" in alert.texts())
        assertEquals(View.INVISIBLE, activity.bills().item(0).findViewById<View>(R.id.pay_button).visibility)

        redeemPromoCode("WELCOME10")
        // Pausing and resuming makes the screen reload; the alert going from VISIBLE to GONE shows
        // that the £10 credit has reached it.
        controller.pause().resume()
        assertTrue(idleUntil { alert.visibility == View.GONE })
        assertEquals("£10.00", activity.findViewById<TextView>(R.id.total_money).text.toString())
        assertEquals(View.VISIBLE, activity.bills().item(0).findViewById<View>(R.id.pay_button).visibility)
    }

    @Test
    fun swipingABillAsksFirstThenUndoesOrDeletesIt() {
        signedInCustomer()
        call("POST", "bill", water, token)
        val activity = open("/bills")
        assertTrue(activity.at(R.id.oldBillsFragment))
        val bills = activity.bills()
        assertTrue(idleUntil { bills.adapter?.itemCount == 1 })

        bills.swipeLeft(0)
        // The swipe does not delete the bill at once; it opens this dialog.
        var dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Do you want to remove the bill Water?", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleFor(300)
        assertEquals(1, bills.adapter?.itemCount)
        // After cancelling, both the list and the server still hold the bill.
        assertEquals(1, list("bill/").size())

        bills.swipeLeft(0)
        dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The delete runs asynchronously, so the test waits on the server first, then checks the
        // toast and the emptied list.
        assertTrue(idleUntil { list("bill/").size() == 0 })
        idleFor(300)
        assertEquals("Bill removed", ShadowToast.getTextOfLatestToast())
        assertEquals(0, bills.adapter?.itemCount)
    }

    @Test
    fun addingBillersByAccountAndByIban() {
        signedInCustomer()
        val activity = open("/bills")
        assertTrue(activity.at(R.id.oldBillsFragment))
        activity.findViewById<View>(R.id.add_button).performClick()
        assertTrue(activity.at(R.id.addBillFragment))
        // On the local form, index 0 takes the sort code, 1 the bank account and 2 the biller's
        // account number.
        val local = activity.findViewById<ViewGroup>(R.id.local_details_layout_form)
        activity.field(R.id.text_input_layout).type("Water")
        local.field(0).type("123456")
        local.field(1).type("12345678")
        local.field(2).type("WAT-1234")
        activity.findViewById<View>(R.id.add_biller_button).performClick()
        assertTrue(activity.at(R.id.oldBillsFragment))
        assertEquals("Bill added", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.add_button).performClick()
        assertTrue(activity.at(R.id.addBillFragment))
        // Switches the form to IBAN; there, the IBAN field's sibling at index 1 takes the account
        // number.
        activity.findViewById<View>(R.id.right_toggle_button).performClick()
        val iban = activity.field(R.id.iban_number_edit_text)
        activity.field(R.id.text_input_layout).type("Energy")
        iban.type("GB82WEST12345698765432")
        (iban.parent as ViewGroup).field(1).type("EN-5678")
        activity.findViewById<View>(R.id.add_biller_button).performClick()
        assertTrue(activity.at(R.id.oldBillsFragment))

        val bills = list("bill/").map { it.asJsonObject }
        // The server keeps the bills in the order they were added.
        assertEquals(listOf("Water", "Energy"), bills.map { it["name"].asString })
        assertEquals("123456", bills[0]["sortCode"].asString)
        assertEquals("GB82WEST12345698765432", bills[1]["iban"].asString)
        assertTrue(idleUntil { activity.bills().adapter?.itemCount == 2 })
        // The second row is the IBAN bill.
        assertTrue(activity.bills().item(1).texts().containsAll(listOf("Energy", "GB82WEST12345698765432", "EN-5678")))
    }

    @Test
    fun addBillRefusesBadFieldsDuplicatesAndWhatTheServerRejects() {
        signedInCustomer()
        call("POST", "bill", water, token)
        val activity = open("/add_bill")
        assertTrue(activity.at(R.id.addBillFragment))
        val name = activity.field(R.id.text_input_layout)
        val local = activity.findViewById<ViewGroup>(R.id.local_details_layout_form)
        val add = activity.findViewById<View>(R.id.add_biller_button)
        name.type("Water")
        // A five-digit sort code fails the form check before any request is sent: the error shows
        // and the server still holds only the bill posted at the start.
        local.field(0).type("12345")
        local.field(1).type("12345678")
        local.field(2).type("1234")
        add.performClick()
        idleFor(300)
        assertEquals("The number is too short", local.field(0).error())
        assertEquals(1, list("bill/").size())

        local.field(0).type("123456")
        assertNull(local.field(0).error())
        // These are the same details as the bill posted at the start, so the server refuses them
        // and the screen stays on the form.
        add.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "This bill has already been added." })
        assertTrue(activity.at(R.id.addBillFragment))

        activity.findViewById<View>(R.id.right_toggle_button).performClick()
        val iban = activity.field(R.id.iban_number_edit_text)
        (iban.parent as ViewGroup).field(1).type("EN-5678")
        // Too short to pass the form check, so this error comes from the app itself.
        iban.type("GB82WEST1234")
        add.performClick()
        idleFor(300)
        assertEquals("Invalid IBAN number", iban.error())
        // The app's form check passes (GB and 20 more), the server's checksum does not.
        iban.type("GB00WEST12345698765432")
        assertNull(iban.error())
        add.performClick()
        // The server's refusal appears as the same field error, set asynchronously, hence the
        // wait.
        assertTrue(idleUntil { iban.error() == "Invalid IBAN number" })
        assertTrue(activity.at(R.id.addBillFragment))
        // Neither rejected biller was stored.
        assertEquals(1, list("bill/").size())
    }

    /** A customer with £10 available and one bill, on the bills list; returns the bill's id. */
    private fun customerWithMoneyAndABill(): Pair<DashboardActivity, Long> {
        // The credit comes before the list is opened, so the first load already shows £10 and the
        // pay button.
        signedInCustomer()
        redeemPromoCode("WELCOME10")
        // The id is kept for payments posted directly, outside the app.
        val billId = call("POST", "bill", water, token)["id"].asLong
        val activity = open("/bills")
        assertTrue(activity.at(R.id.oldBillsFragment))
        assertTrue(idleUntil { activity.bills().adapter?.itemCount == 1 })
        return activity to billId
    }

    private fun DashboardActivity.startPayment(): EditTextBaseValidationView {
        val pay = bills().item(0).findViewById<View>(R.id.pay_button)
        // The button only shows once the balance is known to be at least £5.
        assertTrue(idleUntil { pay.visibility == View.VISIBLE })
        pay.performClick()
        assertTrue(at(R.id.paymentStepAvailableFragment))
        // The amount field on the first payment step.
        return field(R.id.payment_amount_validator)
    }

    @Test
    fun payingABillTakesAnAmountConfirmsItAndSendsIt() {
        val (activity, _) = customerWithMoneyAndABill()
        val amount = activity.startPayment()
        // Prefilled with the whole available balance.
        assertEquals("10.00", amount.editText.text.toString())
        assertTrue(activity.findViewById<View>(R.id.payment_details_view).texts().containsAll(listOf("Water", "123456")))
        amount.type("6.50")
        activity.findViewById<View>(R.id.button_zero_next).performClick()
        assertTrue(activity.at(R.id.paymentStepConfirmFragment))
        assertEquals("£6.50", activity.findViewById<TextView>(R.id.text_view_value_money).text.toString())
        activity.findViewById<View>(R.id.pay_button).performClick()
        assertTrue(activity.at(R.id.paymentStepVerifyFragment))
        // The payment is already on the server by the time the verify step shows.
        val payment = list("bill/payments")[0].asJsonObject
        assertEquals("Water", payment["name"].asString)
        assertEquals("6.50", payment["amount"].asString)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.at(R.id.oldBillsFragment))
        // Once the list reloads, £10.00 less £6.50 leaves £3.50.
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.total_money)?.text.toString() == "£3.50" })
    }

    @Test
    fun paymentAmountIsBetweenFivePoundsAndTheBalanceAndTheServerRefusesWhatTheWalletNoLongerCovers() {
        val (activity, billId) = customerWithMoneyAndABill()
        val amount = activity.startPayment()
        val next = activity.findViewById<View>(R.id.button_zero_next)
        // Below the £5 minimum.
        amount.type("4.99")
        next.performClick()
        idleFor(300)
        assertEquals("The minimum amount is £5", amount.error())
        // One penny over the £10.00 balance.
        amount.type("10.01")
        next.performClick()
        idleFor(300)
        assertEquals("The amount is larger than your available balance", amount.error())
        assertTrue(activity.at(R.id.paymentStepAvailableFragment))
        // The input filter drops text that is no amount (a leading zero, three decimals).
        amount.type("05")
        assertEquals("", amount.editText.text.toString())
        amount.type("1.234")
        assertEquals("", amount.editText.text.toString())
        // Retyping the selected ".50" of "5.50" as ".5" judges the text that results.
        amount.type("5.50")
        amount.editText.text.replace(1, 4, ".5")
        assertEquals("5.5", amount.editText.text.toString())

        amount.type("10")
        next.performClick()
        assertTrue(activity.at(R.id.paymentStepConfirmFragment))
        // Meanwhile the customer's other device spends £6 of the same wallet.
        call("POST", "bill/$billId/payment", "{\"amount\":6,\"currency\":\"GBP\"}", token)
        // The wallet now holds £4, less than the £10 being confirmed, so the server refuses. The
        // screen stays on the confirm step, and the only stored payment is the one made directly.
        activity.findViewById<View>(R.id.pay_button).performClick()
        idleFor(1000)
        assertTrue(activity.at(R.id.paymentStepConfirmFragment))
        assertEquals(1, list("bill/payments").size())
    }

    @Test
    fun paymentHistoryShowsThePaymentsUnderTheirDay() {
        val (_, billId) = customerWithMoneyAndABill()
        call("POST", "bill/$billId/payment", "{\"amount\":5,\"currency\":\"GBP\"}", token)
        call("POST", "bill/$billId/payment", "{\"amount\":5,\"currency\":\"GBP\"}", token)
        // The first ten characters of created are the date part, in the yyyy-MM-dd form that is
        // parsed below.
        val day = list("bill/payments")[0].asJsonObject["created"].asString.substring(0, 10)
        val activity = open("/history")
        assertTrue(activity.at(R.id.paymentHistoryFragment))
        val history = activity.findViewById<RecyclerView>(R.id.payment_history_list)
        // One day header plus the two payments, both made on the same day.
        assertTrue(idleUntil { history.adapter?.itemCount == 3 })
        val header = history.item(0).texts().single()
        // The header reads either "Today" or the weekday and date in the default locale's format;
        // the check accepts either.
        assertTrue(header, header == "Today" || header == SimpleDateFormat("EEEE dd/MM/yyyy").format(
            SimpleDateFormat("yyyy-MM-dd").parse(day)!!))
        for (row in 1..2) {
            // The amount is shown with a space after the pound sign.
            assertTrue(history.item(row).texts().containsAll(listOf("Water", "£ 5.00", "123456", "12345678", "1234", "Processing")))
        }
    }

    @Test
    fun paymentHistoryGroupsByDayNewestFirst() {
        // Builds payments with only the id and creation time set by this test.
        fun payment(id: Long, created: String) = PaymentMockFactory.createPayment(id = id, created = created)
        // An in-memory repository, so the grouping is checked without the server; calling either
        // of its other two methods fails the test.
        val model = PaymentModel(object : PaymentRepository {
            override suspend fun getPaymentsHistory() = listOf(
                payment(1, "2026-12-10T09:00:00"), payment(2, "2026-12-11T08:00:00"),
                payment(3, "2026-12-10T18:00:00"), payment(4, "2026-12-11T20:00:00"),
            )
            override suspend fun getPaymentDetails(paymentId: Long) = error("unused")
            override suspend fun makePayment(billId: Long, amount: BigDecimal) = error("unused")
        })
        val items = PaymentHistoryItemParser().parse(runBlocking { model.getPaymentHistoryGroupByDate() })
        // Expected order: the later day first, and within each day the later time first, so 20:00
        // (id 4) comes before 08:00 (id 2), and 18:00 (id 3) before 09:00 (id 1).
        assertEquals(
            listOf("2026-12-11", 4L, 2L, "2026-12-10", 3L, 1L),
            items.map { if (it is PaymentHistoryHeader) it.date else (it as PaymentHistoryContent).payment.id },
        )
    }

    @Test
    fun paymentDetailsOpenFromTheHistory() {
        val (_, billId) = customerWithMoneyAndABill()
        call("POST", "bill/$billId/payment", "{\"amount\":7.25,\"currency\":\"GBP\"}", token)
        val activity = open("/history")
        assertTrue(activity.at(R.id.paymentHistoryFragment))
        val history = activity.findViewById<RecyclerView>(R.id.payment_history_list)
        // One header and the single payment.
        assertTrue(idleUntil { history.adapter?.itemCount == 2 })
        // Row 1 is the payment; row 0 is its day header.
        history.item(1).findViewById<View>(R.id.payment_container).performClick()
        assertTrue(activity.at(R.id.paymentDetailsFragment))
        val details = activity.findViewById<View>(R.id.fragment_container)
        // The details load asynchronously, so the test waits on the amount before checking the
        // rest.
        assertTrue(idleUntil { "£7.25" in details.texts() })
        assertTrue(details.texts().containsAll(listOf("Water", "Processing", "12345678", "123456", "1234")))
        activity.findViewById<View>(R.id.close_button).performClick()
        // findViewById may return null while the history is being rebuilt, hence the safe call.
        assertTrue(idleUntil { activity.findViewById<View>(R.id.payment_history_list)?.isShown == true })
    }
}
