/*
 * Pairs a purchase filter state with whether a filter is applied, as sent by the dialog's view
 * model.
 */
package com.valnobex.purchase.filter

import com.valnobex.dashboard.fragment.purchase.PurchaseFilterState
import java.io.Serializable

data class PurchasesFilterMessage(
  val isFilterSet: Boolean,
  val filterState: PurchaseFilterState
) : Serializable {

  companion object {
    const val FILTER_REQUEST = 1111

    /**
     * A getter, so each read builds a new unset message.
     */
    val DEFAULT: PurchasesFilterMessage
      get() = PurchasesFilterMessage(
          isFilterSet = false,
          filterState = PurchaseFilterState()
      )
  }
}
