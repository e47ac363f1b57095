/*
 * Drives an add-bill form that takes a service name plus either a sort code and bank account or an
 * IBAN, chosen by localDetailsSelected. addBill checks the active mode's validators as a group
 * and, only when they pass, launches a coroutine that calls billModel with the validators' current
 * values. The Either result becomes an AddBillResultEvent pushed through a channel the screen
 * collects as addBillResultEvent. Exceptions thrown inside that coroutine go to
 * networkErrorHandler instead.
 */
package com.valnobex.bill.add

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.valnobex.R
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.architecture.BaseViewModel
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.extensions.sendIn
import com.valnobex.base.validation.InputValidator
import com.valnobex.base.validation.ValidatorFactory
import com.valnobex.base.validation.ValidatorsGroup
import com.valnobex.base.validation.utils.IbanValidation
import com.valnobex.domain.bill.model.BillModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AddBillFragmentViewModel(
    private val billModel: BillModel,
    private val validatorFactory: ValidatorFactory,
    private val eventLogger: EventLogger,
    internal val networkErrorHandler: NetworkErrorHandler
) : BaseViewModel() {

    companion object {
        const val NAME_OF_SERVICE_MIN_LENGTH = 1
        const val NAME_OF_SERVICE_MAX_LENGTH = 160
        const val SORT_CODE_LENGTH = 6
        const val BANK_ACCOUNT_LENGTH = 8
        const val UTILITY_ACCOUNT_NUMBER_MIN_LENGTH = 4
        const val UTILITY_ACCOUNT_NUMBER_MAX_LENGTH = 16
    }

    /**
     * True routes addBill to the sort code and bank account path, false to the IBAN path; the form
     * starts on local details.
     */
    val localDetailsSelected = ObservableBoolean(true)

    val nameOfService =
        createTextLengthValidator(
            maxLength = NAME_OF_SERVICE_MAX_LENGTH,
            errorMessageResId = R.string.old_add_bill_invalid_name_message
        )

    /**
     * Min and max are both 6, so only input of exactly six characters fits the bounds; five
     * characters fails the minimum.
     */
    val sortCode =
        createTextLengthValidator(
            maxLength = SORT_CODE_LENGTH,
            minLength = SORT_CODE_LENGTH,
            errorMessageResId = R.string.old_add_bill_number_too_short_message
        )

    val bankAccount =
        createTextLengthValidator(
            maxLength = BANK_ACCOUNT_LENGTH,
            minLength = BANK_ACCOUNT_LENGTH,
            errorMessageResId = R.string.old_add_bill_number_too_short_message
        )

    val ibanAccount =
        validatorFactory.createCustomValidator(
            IbanValidation::isValid to
                resourcesUtils.getString(R.string.old_add_bill_invalid_iban_number)
        )
    val utilityAccountNumber =
        createTextLengthValidator(
            minLength = UTILITY_ACCOUNT_NUMBER_MIN_LENGTH,
            maxLength = UTILITY_ACCOUNT_NUMBER_MAX_LENGTH,
            errorMessageResId = R.string.old_add_bill_number_too_short_message
        )

    /**
     * Same bounds as utilityAccountNumber but a separate validator, so each mode keeps its own
     * account number value and error state.
     */
    val ibanUtilityAccountNumber =
        createTextLengthValidator(
            minLength = UTILITY_ACCOUNT_NUMBER_MIN_LENGTH,
            maxLength = UTILITY_ACCOUNT_NUMBER_MAX_LENGTH,
            errorMessageResId = R.string.old_add_bill_number_too_short_message
        )

    /**
     * Both bounds get the same message, so too-short and too-long input show identical text.
     * minLength defaults to 1, which makes nameOfService require at least one character.
     */
    private fun createTextLengthValidator(
        maxLength: Int,
        minLength: Int = 1,
        @StringRes errorMessageResId: Int
    ): InputValidator<String> =
        validatorFactory.createTextLengthValidator(
            minLength to resourcesUtils.getString(errorMessageResId),
            maxLength to resourcesUtils.getString(errorMessageResId)
        )

    /**
     * Fields cleared on a mode switch; nameOfService is not listed, so the typed name survives
     * switching.
     */
    private val forms =
        listOf(
            sortCode,
            bankAccount,
            ibanAccount,
            utilityAccountNumber,
            ibanUtilityAccountNumber
        )

    /**
     * Receives exceptions thrown inside the launched add-bill coroutines and hands them to
     * networkErrorHandler; handleAddBill then never runs, so no result event is sent.
     */
    private val coroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                networkErrorHandler.handle(exception)
            }
        }

    /**
     * Channel() has no buffer, so each send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to one collector only.
     */
    private val addBillResultEventChannel: Channel<AddBillResultEvent> = Channel()

    val addBillResultEvent: Flow<AddBillResultEvent> =
        addBillResultEventChannel.receiveAsFlow()

    fun addBill() {
        if (localDetailsSelected.get()) {
            addBillByLocalDetailsWithValidation()
        } else {
            addBillByIBANWithValidation()
        }
    }

    /**
     * Only the four local-detail fields are checked; IBAN fields are ignored even if they hold
     * invalid text.
     */
    private fun addBillByLocalDetailsWithValidation() {
        val validatorsGroup =
            ValidatorsGroup(
                nameOfService,
                utilityAccountNumber,
                sortCode,
                bankAccount
            )
        validatorsGroup.ifValid { addBillByLocalDetails() }
    }

    /**
     * Reads the validator values with !!, relying on the validation step that runs before it to
     * have filled them.
     */
    internal fun addBillByLocalDetails() {
        viewModelScope.launch(coroutineExceptionHandler) {
            val result = billModel.addLocalDetailsBill(
                name = nameOfService.value!!,
                utilityAccountNumber = utilityAccountNumber.value!!,
                sortCode = sortCode.value!!,
                bankAccount = bankAccount.value!!
            )
            handleAddBill(result)
        }
    }

    private fun addBillByIBANWithValidation() {
        val validatorsGroup =
            ValidatorsGroup(
                nameOfService,
                ibanUtilityAccountNumber,
                ibanAccount
            )
        validatorsGroup.ifValid { addBillByIBAN() }
    }

    internal fun addBillByIBAN() {
        viewModelScope.launch(coroutineExceptionHandler) {
            val result = billModel.addIBANBill(
                name = nameOfService.value!!,
                utilityAccountNumber = ibanUtilityAccountNumber.value!!,
                iban = ibanAccount.value!!
            )
            handleAddBill(result)
        }
    }

    /**
     * Right logs BILL_ADDED and maps to Success; Left wraps the model's error type in Failure and
     * logs nothing.
     */
    private fun handleAddBill(result: Either<BillModel.ErrorType, Unit>) {
        val event =
            when (result) {
                is Either.Right -> {
                    eventLogger.logEvent(InAppEvent.BILL_ADDED)
                    AddBillResultEvent.Success
                }
                is Either.Left -> AddBillResultEvent.Failure(result.value)
            }

        // Goes through sendIn on viewModelScope because this function is not suspending and cannot
        // call send directly.
        addBillResultEventChannel.sendIn(viewModelScope, event)
    }

    fun switchToLocalDetails() {
        localDetailsSelected.set(true)
        clearForm()
    }

    fun switchToIBAN() {
        localDetailsSelected.set(false)
        clearForm()
    }

    /**
     * Runs on every switch, so values typed in the other mode are dropped.
     */
    private fun clearForm() {
        forms.forEach { it.clear() }
    }
}
