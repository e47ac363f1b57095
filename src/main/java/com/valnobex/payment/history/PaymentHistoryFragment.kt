/*
 * Shows the payment history list and navigates to a payment's details screen. The adapter is
 * created once per fragment and is given navigateToPaymentDetails as its callback, which turns a
 * payment id into a navigation action. The view model's paymentHistoryItems flow is collected only
 * while the view is at least STARTED, and each emission replaces the adapter's contents. The
 * binding exists only between onCreateView and onDestroyView, so the view is reached through safe
 * calls.
 */
package com.valnobex.payment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.databinding.FragmentPaymentHistoryBinding
import com.valnobex.payment.history.list.PaymentHistoryItemAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentHistoryFragment : Fragment() {
    /**
     * Nullable so the view can be released in onDestroyView; the safe calls do nothing once it is
     * cleared.
     */
    private var binding: FragmentPaymentHistoryBinding? = null

    private val viewModel: PaymentHistoryFragmentViewModel by viewModel()

    /**
     * Lazy and tied to the fragment rather than the view, so the same adapter is attached again to
     * each new list in setupPaymentHistoryList.
     */
    private val paymentHistoryItemAdapter: PaymentHistoryItemAdapter by lazy {
        PaymentHistoryItemAdapter(::navigateToPaymentDetails)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPaymentHistoryBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        setupPaymentHistoryList()
        observePaymentHistoryItems()
    }

    private fun setupPaymentHistoryList() {
        binding?.paymentHistoryList?.adapter = paymentHistoryItemAdapter
    }

    private fun observePaymentHistoryItems() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // no updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentHistoryItems.collect {
                    paymentHistoryItemAdapter.apply {
                        // Clearing first makes each emission the complete list; without it, every
                        // emission would append duplicates of earlier items.
                        clearItems()
                        addItems(it)
                    }
                }
            }
        }
    }

    private fun navigateToPaymentDetails(paymentId: Long) {
        PaymentHistoryFragmentDirections
            .actionPaymentHistoryFragmentToPaymentDetailsFragment(paymentId)
            .also(findNavController()::safeNavigate)
    }

    override fun onDestroyView() {
        // Dropping the reference stops the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }
}
