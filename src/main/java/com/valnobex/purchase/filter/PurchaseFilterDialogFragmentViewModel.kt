/*
 * Holds the purchase filter dialog's form as observable fields and turns it into filter messages
 * for whoever collects filterMessageEvent. setFilterState fills the fields from an incoming
 * message, and data binding lets the user edit them. filterClick or resetClick then builds a
 * PurchasesFilterMessage and sends it through a private channel. Source and status choices stay as
 * display text and become domain values only when a filter state is built.
 */
package com.valnobex.purchase.filter

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.extensions.sendIn
import com.valnobex.dashboard.fragment.purchase.PurchaseFilterState
import com.valnobex.utils.PickerDateDto
import com.valnobex.utils.toPickerDateDto
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class PurchaseFilterDialogFragmentViewModel : ViewModel() {

  val AVAILABLE_SOURCES = PurchaseFilterSourceParser.AVAILABLE_SOURCES
  val AVAILABLE_STATUSES = PurchaseFilterStatusParser.AVAILABLE_STATUSES

  val dateFrom = ObservableField<PickerDateDto?>()
  val dateTo = ObservableField<PickerDateDto?>()

  val totalValueFrom = ObservableField<String?>()
  val totalValueTo = ObservableField<String?>()

  /**
   * Sources start from DEFAULT_SOURCES and statuses from every available status, so an untouched
   * form selects everything.
   */
  val source = ObservableField<List<String>>(PurchaseFilterSourceParser.DEFAULT_SOURCES)
  val generalStatus = ObservableField<List<String>>(PurchaseFilterStatusParser.AVAILABLE_STATUSES)

  /**
   * Exposed only as a flow through receiveAsFlow, so each sent message reaches a single collector
   * rather than being broadcast.
   */
  private val filterMessageEventChannel = Channel<PurchasesFilterMessage>()
  val filterMessageEvent: Flow<PurchasesFilterMessage> = filterMessageEventChannel.receiveAsFlow()

  fun setFilterState(filterMessage: PurchasesFilterMessage) {
    val filterState = filterMessage.filterState
    // An empty state resets the form to no dates or amounts, with every source and status
    // selected.
    if (filterState.isEmpty()) {
      totalValueFrom.set(null)
      totalValueTo.set(null)
      dateFrom.set(null)
      dateTo.set(null)
      source.set(PurchaseFilterSourceParser.AVAILABLE_SOURCES)
      generalStatus.set(PurchaseFilterStatusParser.AVAILABLE_STATUSES)
    } else {
      // Amounts are kept as text for the input fields, and a null bound stays null.
      totalValueFrom.set(filterState.totalSpentFrom?.toString())
      totalValueTo.set(filterState.totalSpentTo?.toString())
      dateFrom.set(filterState.purchaseDateFrom?.toPickerDateDto())
      dateTo.set(filterState.purchaseDateTo?.toPickerDateDto())
      source.set(PurchaseFilterSourceParser.parseSourcesToText(filterState.sources))
      generalStatus.set(PurchaseFilterStatusParser.parseStatusesToText(filterState.filterStatusSet.toList()))
    }
  }

  /**
   * Sends an empty state with isFilterSet false and leaves the form fields as they are.
   */
  fun resetClick() {
    val purchasesFilterMessage = PurchasesFilterMessage(
        isFilterSet = false,
        filterState = PurchaseFilterState()
    )

    filterMessageEventChannel.sendIn(viewModelScope, purchasesFilterMessage)
  }

  fun filterClick() {

    val purchasesFilterMessage = PurchasesFilterMessage(
        isFilterSet = true,
        filterState = getFilterState()
    )

    filterMessageEventChannel.sendIn(viewModelScope, purchasesFilterMessage)
  }

  private fun getFilterState(): PurchaseFilterState {
    // Having every status selected means no status filter
    val statusList = if (generalStatus.get()?.size == AVAILABLE_STATUSES.size) {
      listOf()
    } else {
      generalStatus.get() ?: listOf()
    }

    val dateFrom = this.dateFrom.get()
    val dateTo = this.dateTo.get()
    val fromTotalValue = this.totalValueFrom.get()
    val toTotalValue = this.totalValueTo.get()
    val sourceList = source.get()

    // Amount text that is not a number becomes a null bound, e.g. "12.50" gives 12.50 but "abc"
    // gives null. With all three statuses selected, the size check above yields an empty status
    // set, while sources are converted exactly as selected.
    return PurchaseFilterState(
        purchaseDateFrom = dateFrom?.toDate(),
        purchaseDateTo = dateTo?.toDate(),
        totalSpentFrom = fromTotalValue?.toBigDecimalOrNull(),
        totalSpentTo = toTotalValue?.toBigDecimalOrNull(),
        sources = PurchaseFilterSourceParser.parseSourcesFromText(sourceList ?: listOf()),
        filterStatusSet = PurchaseFilterStatusParser.parseStatusesFromText(statusList).toSet()
    )
  }
}
