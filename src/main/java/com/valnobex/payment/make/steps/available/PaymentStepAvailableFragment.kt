/*
 * Shows the amount step of a payment flow, wiring the binding to the input filter and to a view
 * model shared across the payment navigation graph. On view creation it hands that view model the
 * bill payment input from the navigation arguments and sends Next clicks to tryAcceptPayment. It
 * moves to the confirmation step only when the view model emits PaymentAccepted. The binding lives
 * only from onCreateView until onDestroyView.
 */
package com.valnobex.payment.make.steps.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valnobex.R
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.databinding.FragmentPaymentStepAvailableBinding
import com.valnobex.payment.make.PaymentEvent
import com.valnobex.payment.make.PaymentNavigationViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import org.koin.androidx.navigation.koinNavGraphViewModel

class PaymentStepAvailableFragment : Fragment() {
    /**
     * Nullable so the destroyed view is not held between onDestroyView and the next onCreateView,
     * hence the safe calls below.
     */
    private var binding: FragmentPaymentStepAvailableBinding? = null

    /**
     * Scoped to the paymentNavigation graph, so every fragment in that graph gets the same
     * instance and state.
     */
    private val paymentNavigationViewModel: PaymentNavigationViewModel by koinNavGraphViewModel(R.id.paymentNavigation)
    private val args: PaymentStepAvailableFragmentArgs by navArgs()
    private val paymentAmountInputFilter = PaymentAmountInputFilter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPaymentStepAvailableBinding.inflate(inflater, container, false).run {
            // Qualified with the fragment because inside run `this` is the binding.
            setPaymentAmountInputFilter(this@PaymentStepAvailableFragment.paymentAmountInputFilter)
            setParentViewModel(paymentNavigationViewModel)
            binding = this

            root
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultActionBarBackAction(binding?.actionBar)
        // Runs on each view creation, so coming back to this step sets the input from the
        // arguments again.
        paymentNavigationViewModel.setBillPaymentInput(args.billPaymentInput)
        setNextButtonClickListener()
        observePaymentAcceptedEvent()
    }

    private fun setNextButtonClickListener() {
        binding?.buttonZeroNext?.setOnClickListener {
            paymentNavigationViewModel.tryAcceptPayment()
        }
    }

    private fun observePaymentAcceptedEvent() {
        val paymentEvent = paymentNavigationViewModel.paymentEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so navigation only happens
            // while the view is at least started; events other than PaymentAccepted are ignored.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentEvent.collect { event ->
                    when (event) {
                        is PaymentEvent.PaymentAccepted -> navigateToConfirmationStep()
                        else -> {}
                    }
                }
            }
        }
    }

    internal fun navigateToConfirmationStep() = with(findNavController()) {
        val directions =
            PaymentStepAvailableFragmentDirections.actionPaymentStepAvailableFragmentToPaymentStepConfirmFragment()
        navigate(directions)
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }
}
