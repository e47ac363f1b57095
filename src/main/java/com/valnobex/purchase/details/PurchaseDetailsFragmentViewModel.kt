/*
 * Loads one purchase for the details screen and exposes it through data-binding observables and
 * LiveData. The purchase id and view type come from the navigation arguments held in the
 * SavedStateHandle. init starts three independent coroutines in viewModelScope, one each for the
 * purchase, the eligible-total hint and the customer's email, and they may finish in any order.
 * All three share one exception handler, which clears the loading flag and passes the error to
 * NetworkErrorHandler.
 */
package com.valnobex.purchase.details

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.R
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.customer.model.CustomerModel
import com.valnobex.domain.purchase.entity.HintMessage
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.model.PurchaseModel
import com.valnobex.domain.receipt.entity.ReceiptPhotoEntity
import com.valnobex.domain.receipt.model.ReceiptModel
import com.valnobex.utils.ItemBindingWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PurchaseDetailsFragmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val purchaseModel: PurchaseModel,
    private val receiptModel: ReceiptModel,
    private val customerModel: CustomerModel,
    private val networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {

    /**
     * Read once at construction, so the id and view type used below never change afterwards.
     */
    private val args = PurchaseDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts with default params so the bindings have something to draw before the purchase
     * arrives.
     */
    val purchaseDetailsViewParams: ObservableField<PurchaseDetailsViewParams> =
        ObservableField(PurchaseDetailsViewParams())
    /**
     * True from the start, so the screen shows as loading until the purchase call returns or
     * fails.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(true)
    val emailAddress: ObservableField<String> = ObservableField("")

    val images: ObservableList<ReceiptPhotoEntity> = ObservableArrayList()

    // 31 is the binding variable for the receipt photo
    val imagesBinding: ItemBinding<ReceiptPhotoEntity> =
        ItemBindingWrapper<ReceiptPhotoEntity>().createBinding(31, R.layout.item_receipt_image)

    /**
     * Fixed to the argument's value; nothing here emits another.
     */
    val purchaseViewType: StateFlow<PurchaseViewType> = MutableStateFlow(args.purchaseViewType)

    private val _eligibleHintMessage = MutableLiveData<HintMessage>()
    val eligibleHintMessage: LiveData<HintMessage> get() = _eligibleHintMessage

    private val _confirmationEmailUrl = MutableLiveData<String?>()
    val confirmationEmailUrl: LiveData<String?> get() = _confirmationEmailUrl

    /**
     * Shared by all three launches. Whichever one fails turns loading off, even while another is
     * still running, and reports the error. Because viewModelScope's children are supervised, the
     * other coroutines keep going.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        isLoading.set(false)
        networkErrorHandler.handle(throwable)
    }

    init {
        viewModelScope.launch(coroutineExceptionHandler) {
            val purchase = purchaseModel.getPurchaseSuspend(args.purchaseId.toString())
            purchaseDetailsViewParams.set(PurchaseDetailsViewParams.fromPurchaseEntity(purchase, args.purchaseViewType))
            // A null link is passed on as it is, so observers must handle a purchase without an
            // email link.
            _confirmationEmailUrl.value = purchase.emailUrl
            // Loading ends before the receipt photos are fetched, so the details appear first and
            // the images fill in later. A failed photo fetch still goes to the handler but leaves
            // the details on screen.
            isLoading.set(false)
            // Only an in-store purchase has photographed receipt pages to show.
            if (purchase.source == PurchaseEntity.Source.OFFLINE) {
                // A second request, made by the purchase's receipt id, which is only known once
                // the purchase has loaded.
                images.addAll(receiptModel.getReceiptDetails(purchase.receiptId.toString()).photos)
            }
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            _eligibleHintMessage.value = purchaseModel.getPurchaseHints().eligibleTotalHint
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            emailAddress.set(customerModel.getValnoBexEmail())
        }
    }
}
