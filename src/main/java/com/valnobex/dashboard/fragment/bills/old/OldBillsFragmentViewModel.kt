/*
 * Backs the screen for older bills with data-binding fields and a list of bills. refresh starts
 * two independent coroutines: one loads the wallet summary into the money, ring and flag fields,
 * and the other reloads the bill list. Clicks and swipes on the list become BillsAction events for
 * the view to collect from billsAction. Deleting takes a round trip: a swipe asks for
 * confirmation, and the view then calls removeBill, deleteBillAt or revertBill. Any coroutine
 * failure clears isLoading and goes to the network error handler.
 */
package com.valnobex.dashboard.fragment.bills.old

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.R
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.extensions.sendIn
import com.valnobex.base.view.ring.RingProgress
import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.domain.bill.model.BillModel
import com.valnobex.domain.payment.entity.PaymentEntity
import com.valnobex.domain.wallet.entity.WalletSummaryEntity
import com.valnobex.domain.wallet.modal.WalletModel
import com.valnobex.payment.make.BillPaymentInput
import com.valnobex.utils.ItemBindingWrapper
import java.math.BigDecimal
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding

class OldBillsFragmentViewModel(
    private val walletModel: WalletModel,
    private val billModel: BillModel,
    private val networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {

    val availableMoney: ObservableField<BigDecimal> = ObservableField(BigDecimal.ZERO)
    val spentAmount: ObservableField<BigDecimal> = ObservableField(BigDecimal.ZERO)
    val ringPercentage: ObservableField<RingProgress> = ObservableField(RingProgress.ZERO)
    /**
     * isLowAvailable starts true and canPay starts false, so paying stays blocked until a wallet
     * summary has arrived.
     */
    val isLowAvailable: ObservableBoolean = ObservableBoolean(true)
    val isLoading: ObservableBoolean = ObservableBoolean(true)
    val canPay: ObservableBoolean = ObservableBoolean(false)
    val hasPaymentHistory: ObservableBoolean = ObservableBoolean(false)

    val billsItems: ObservableList<BillEntity> = ObservableArrayList()

    // 9 is the binding variable for the item, 33 the one for this view model
    val billsBinding: ItemBinding<BillEntity> =
        ItemBindingWrapper<BillEntity>().createBinding(9, R.layout.item_bill_old, hashMapOf(33 to this))

    /**
     * Each event goes through the channel to a single collector, and events are not replayed to a
     * later subscriber.
     */
    private val billsActionChannel = Channel<BillsAction>()
    val billsAction: Flow<BillsAction> = billsActionChannel.receiveAsFlow()

    /**
     * The swipe adapter works on the same billsItems list that the view binds to. It reports
     * swipes back through showDeleteBillConfirmDialog.
     */
    private val billSwipeAdapter: BillSwipeAdapter = BillSwipeAdapter(billsItems, ::showDeleteBillConfirmDialog)

    /**
     * Registering under the CoroutineExceptionHandler key lets launch use this object as the
     * handler for uncaught failures.
     */
    private val coroutinesExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            isLoading.set(false)
            networkErrorHandler.handle(exception)
        }
    }

    /**
     * The wallet and bill loads run in parallel, so neither one waits for the other to finish.
     */
    fun refresh() {
        fetchWallet()
        fetchBills()
    }

    private fun fetchWallet() {
        viewModelScope.launch(coroutinesExceptionHandler) {
            val walletSummary = walletModel.getWalletSummary()

            handleWalletSummary(walletSummary)
        }
    }

    private fun handleWalletSummary(walletSummaryEntity: WalletSummaryEntity) {
        availableMoney.set(walletSummaryEntity.availableAmount)
        ringPercentage.set(RingProgress(walletSummaryEntity.availableAmount.toFloat(), 0f))
        // This flag and canPay are always opposites. For example, an amount equal to
        // MINIMUM_AMOUNT gives isLowAvailable false and canPay true.
        isLowAvailable.set(availableMoney.get()!! < PaymentEntity.MINIMUM_AMOUNT)
        canPay.set(walletSummaryEntity.availableAmount >= PaymentEntity.MINIMUM_AMOUNT)
        spentAmount.set(walletSummaryEntity.spentAmount)
        hasPaymentHistory.set(walletSummaryEntity.hasPaymentHistory)
    }

    private fun fetchBills() {
        viewModelScope.launch(coroutinesExceptionHandler) {
            isLoading.set(true)

            val bills = billModel.getBills()

            isLoading.set(false)

            // Clearing and then refilling the list replaces it wholesale, so a repeated refresh
            // never duplicates bills.
            billsItems.clear()
            billsItems.addAll(bills)
        }
    }

    fun payBill(bill: BillEntity) {
        // Until the wallet loads, this is the initial zero, never null.
        val currentAmount = availableMoney.get()!!

        val action = BillsAction.PayBill(BillPaymentInput(bill, currentAmount))

        billsActionChannel.sendIn(viewModelScope, action)
    }

    fun onHistoryButtonClick() {
        billsActionChannel.sendIn(viewModelScope, BillsAction.PaymentHistory)
    }

    fun addBill() {
        billsActionChannel.sendIn(viewModelScope, BillsAction.AddBill)
    }

    /**
     * The signature matches the callback that BillSwipeAdapter expects. Only the bill is sent, so
     * the view can ask before anything is deleted.
     */
    private fun showDeleteBillConfirmDialog(bill: BillEntity, adapter: BillSwipeAdapter) {
        billsActionChannel.sendIn(viewModelScope, BillsAction.ConfirmDeleteBill(bill))
    }

    fun removeBill(bill: BillEntity) {
        viewModelScope.launch(coroutinesExceptionHandler) {
            billModel.removeBill(bill.id.toString())

            // BillRemoved is sent only if removeBill returns normally. On failure, the handler
            // runs and no event is sent.
            billsActionChannel.sendIn(viewModelScope, BillsAction.BillRemoved)
        }
    }

    fun deleteBillAt(position: Int) {
        billSwipeAdapter.deleteBill(position)
    }

    fun revertBill(bill: BillEntity) {
        billSwipeAdapter.revertBill(bill)
    }
}
