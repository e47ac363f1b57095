/*
 * Drives the confirm step of a payment flow. It inflates the layout and binds it to a view model
 * that all steps of the paymentNavigation graph share. The pay button asks that model to pay, and
 * the fragment then waits on the model's paymentEvent stream for a PaymentSuccess before moving to
 * the verify step. The edit button returns to the available step. The binding exists only between
 * onCreateView and onDestroyView, so every later use reaches it through a null-safe call.
 */
package com.valnobex.payment.make.steps.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.databinding.FragmentPaymentStepConfirmBinding
import com.valnobex.payment.make.PaymentEvent
import com.valnobex.payment.make.PaymentNavigationViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.navigation.koinNavGraphViewModel

class PaymentStepConfirmFragment : Fragment() {
    private var binding: FragmentPaymentStepConfirmBinding? = null

    /**
     * Scoped to the R.id.paymentNavigation graph rather than this fragment, so each step in that
     * graph gets the same instance and sees the same payment state.
     */
    private val paymentNavigationViewModel by koinNavGraphViewModel<PaymentNavigationViewModel>(R.id.paymentNavigation)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the layout the shared view model lets its data-binding expressions read payment
        // details straight from it.
        binding =FragmentPaymentStepConfirmBinding.inflate(inflater).apply {
            parentViewModel = paymentNavigationViewModel
        }
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        setEditButtonOnClickListener()
        setPayButtonOnClickListener()
        observePaymentSuccessEvent()
    }

    private fun observePaymentSuccessEvent() {
        val paymentEvent = paymentNavigationViewModel.paymentEvent
        // Collection is tied to the view's lifecycle, not the fragment's, so it ends when the view
        // is destroyed.
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts a new one each time it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only PaymentSuccess leads anywhere; other PaymentEvent types are ignored on this
                // screen.
                paymentEvent.collect { paymentEvent ->
                    if (paymentEvent is PaymentEvent.PaymentSuccess) {
                        navigateToVerify()
                    }
                }
            }
        }
    }

    internal fun navigateToVerify() {
        val toPaymentStepVerifyFragment = PaymentStepConfirmFragmentDirections.actionPaymentStepConfirmFragmentToPaymentStepVerifyFragment()
        findNavController().navigate(toPaymentStepVerifyFragment)
    }

    override fun onDestroyView() {
        // Cleared in onDestroyView so the fragment does not hold the old view after it is gone.
        binding = null
        super.onDestroyView()
    }

    private fun setEditButtonOnClickListener() {
        binding?.editButton?.setOnClickListener {
            backToAvailableStep()
        }
    }

    private fun setPayButtonOnClickListener() {
        binding?.payButton?.setOnClickListener {
            paymentNavigationViewModel.pay()
        }
    }

    private fun backToAvailableStep() {
        // Passing false as the inclusive flag pops only the destinations above
        // paymentStepAvailableFragment, leaving that step on top.
        findNavController().popBackStack(com.valnobex.R.id.paymentStepAvailableFragment, false)
    }
}
