/*
 * Loads the receipt screen's data once in viewModelScope and exposes it as StateFlows: purchase
 * hints, the customer email and the offer count. The hints load as soon as the view model is built
 * and feed two derived text flows. The email and offer count load only when something first
 * collects them. Load errors go to the dashboard-qualified error handler, so each flow keeps its
 * initial value unless the handler rethrows.
 */
package com.valnobex.receipt

import androidx.lifecycle.viewModelScope
import com.valnobex.base.architecture.BaseViewModel
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.customer.model.CustomerModel
import com.valnobex.domain.offers.model.OffersModel
import com.valnobex.domain.purchase.entity.PurchaseHintsEntity
import com.valnobex.domain.purchase.model.PurchaseModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class AddReceiptFragmentViewModel : BaseViewModel() {

    private val customerModel: CustomerModel by inject()
    private val purchaseModel: PurchaseModel by inject()
    private val offersModel: OffersModel by inject()
    private val networkErrorHandler: NetworkErrorHandler by inject(named("dashboard"))

    /**
     * Private source for both hint flows. If the hints call fails, this stays at
     * PurchaseHintsEntity.EMPTY.
     */
    private val purchaseHints: StateFlow<PurchaseHintsEntity> = flow { emit(this@AddReceiptFragmentViewModel.purchaseModel.getPurchaseHints()) }
        .catch { networkErrorHandler.handle(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PurchaseHintsEntity.EMPTY)

    val customerEmailAddress: StateFlow<String> = flow { emit(this@AddReceiptFragmentViewModel.customerModel.getValnoBexEmail()) }
        .catch { networkErrorHandler.handle(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, "")

    /**
     * Eager start keeps this text in step with the hints even before the UI collects it.
     */
    val sendConfirmationHint: StateFlow<String> = purchaseHints
        .map { it.sendConfirmation.text }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val inStoreReceiptHint: StateFlow<String> = purchaseHints
        .map { it.inStoreReceipt.text }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Because the map runs after catch, a failed summary call emits nothing and the count stays 0.
     */
    val myOffersCount: StateFlow<Int> = flow { emit(offersModel.getMyOffersSummary()) }
        .catch { networkErrorHandler.handle(it) }
        .map { it.myOffersCount }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)
}
