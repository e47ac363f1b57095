/*
 * Shows the final verification step of the payment flow. It inflates a binding tied to the payment
 * navigation view model and logs a send-payment event once the view exists. Both the finish button
 * and the system back press lead to one pop action that leaves the payment graph. The binding is
 * held only from onCreateView until onDestroyView.
 */
package com.valnobex.payment.make.steps.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnobex.PaymentNavigationDirections
import com.valnobex.R
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.databinding.FragmentPaymentStepVerifyBinding
import com.valnobex.payment.make.PaymentNavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel

class PaymentStepVerifyFragment : Fragment() {

    /**
     * Scoped to the paymentNavigation graph, so this step shares one instance with the graph's
     * other destinations instead of creating its own.
     */
    private val paymentNavigationViewModel by koinNavGraphViewModel<PaymentNavigationViewModel>(R.id.paymentNavigation)
    private val eventLogger: EventLogger by inject()
    /**
     * Non-null only from onCreateView until onDestroyView, and cleared there so the view is not
     * kept alive.
     */
    private var binding: FragmentPaymentStepVerifyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = FragmentPaymentStepVerifyBinding.inflate(inflater, container, false)
        newBinding.setParentViewModel(paymentNavigationViewModel)
        binding = newBinding
        return newBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The enabled callback replaces the default back behaviour with closing the payment flow.
        // It is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            closePayment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCloseButtonOnClickListener()
        // Runs on every view creation, so a recreated view logs the event again.
        eventLogger.logEvent(InAppEvent.SEND_PAYMENT)
    }

    private fun setCloseButtonOnClickListener() {
        // If binding were null the safe call would skip the listener, but onCreateView has already
        // set it before this runs.
        binding?.fragmentPaymentStepVerifyButtonFinish?.setOnClickListener {
            closePayment()
        }
    }

    private fun closePayment() {
        // The button and the back press both end here, so changing this action changes both exits.
        findNavController().navigate(
            PaymentNavigationDirections.actionPaymentNavigationPop()
        )
    }

    override fun onDestroyView() {
        // Dropped before super so no reference to the destroyed view hierarchy remains.
        binding = null
        super.onDestroyView()
    }

}
