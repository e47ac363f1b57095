/*
 * Both adapters bind offerDetailsHeader, so a layout can pass either a LiveData or a StateFlow of
 * header properties; each adapter reads the current value once and passes it to the header view.
 */
package com.valnobex.base.databinding.bindings.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.valnobex.offers.details.OfferDetailsHeaderViewProperties
import com.valnobex.offers.details.children.OffersDetailsFragmentHeaderView
import kotlinx.coroutines.flow.StateFlow

@BindingAdapter("offerDetailsHeader")
fun setOfferDetailsHeader(
  headerView: OffersDetailsFragmentHeaderView,
  offerHeaderDetails: LiveData<OfferDetailsHeaderViewProperties>
) {
  // If the LiveData has no value yet, the header is left unchanged.
  offerHeaderDetails.value?.let { headerView.setOfferDetailsHeaderProperties(it) }
}

@BindingAdapter("offerDetailsHeader")
fun setOfferDetailsHeaderFlow(
  headerView: OffersDetailsFragmentHeaderView,
  offerHeaderDetails: StateFlow<OfferDetailsHeaderViewProperties>
) {
  headerView.setOfferDetailsHeaderProperties(offerHeaderDetails.value)
}
