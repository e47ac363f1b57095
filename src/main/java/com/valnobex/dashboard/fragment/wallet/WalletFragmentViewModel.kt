/*
 * Loads the wallet screen's data once, when the view model is created, and exposes it to the
 * fragment as LiveData and flows. The init block starts four separate coroutines in
 * viewModelScope. They fetch the summary, the messages and the purchase hints, and refresh the
 * inbox customer info. viewModelScope is supervised, so one failed fetch leaves the others
 * running. Every failure goes to the shared network error handler. viewModelScope runs on the main
 * dispatcher, so each coroutine sets LiveData.value directly.
 */
package com.valnobex.dashboard.fragment.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braze.models.cards.Card
import com.valnobex.base.braze.BrazeConfig
import com.valnobex.base.braze.ContentCardsSubscriber
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity
import com.valnobex.domain.inboxmessages.model.InboxMessagesModel
import com.valnobex.domain.purchase.entity.PurchaseHintsEntity
import com.valnobex.domain.purchase.model.PurchaseModel
import com.valnobex.domain.wallet.entity.WalletMessageEntity
import com.valnobex.domain.wallet.modal.WalletModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WalletFragmentViewModel(
    private val walletModel: WalletModel,
    private val purchaseModel: PurchaseModel,
    private val inboxMessagesModel: InboxMessagesModel,
    private val contentCardsSubscriber: ContentCardsSubscriber,
    private val networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {

    /**
     * Starts from the all-zero state, so the fragment has something to draw before the summary
     * request returns.
     */
    private val _walletSummaryViewState = MutableLiveData(WalletSummaryViewState())
    val walletSummaryViewState: LiveData<WalletSummaryViewState> get() = _walletSummaryViewState

    private val _walletMessages = MutableLiveData<List<WalletMessageEntity>>()
    val walletMessages: LiveData<List<WalletMessageEntity>> get() = _walletMessages

    /**
     * Private and mutable, exposed read-only through getPurchaseHints(); it stays empty until its
     * request succeeds.
     */
    private val purchaseHints = MutableLiveData<PurchaseHintsEntity>()

    /**
     * The flow belongs to inboxMessagesModel; this view model only starts its refresh in init.
     */
    val inboxMessagesCustomerInfo: StateFlow<InboxMessagesCustomerInfoEntity> =
        inboxMessagesModel.inboxMessagesCustomerInfo

    /**
     * A failed request leaves the previous value in place and goes to the network error handler.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        networkErrorHandler.handle(throwable)
    }

    init {
        // The four launches are independent: their results can arrive in any order, and there is
        // no retry after a failure.
        viewModelScope.launch(coroutineExceptionHandler) {
            _walletSummaryViewState.value = WalletSummaryViewState.fromWalletSummary(walletModel.getWalletSummary())
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            _walletMessages.value = walletModel.getWalletMessages()
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            purchaseHints.value = purchaseModel.getPurchaseHints()
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            inboxMessagesModel.refreshInboxMessagesCustomerInfo()
        }
    }

    fun getPurchaseHints(): LiveData<PurchaseHintsEntity> = purchaseHints

    /**
     * Each call asks the subscriber again for the carousel feed flow; nothing is cached here.
     */
    fun getCardsUpdatesFlow(): Flow<List<Card>> = contentCardsSubscriber.getContentCardsFlow(BrazeConfig.CAROUSEL_FEED)
}
