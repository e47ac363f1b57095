/*
 * Shows a payment's details by inflating a data-bound layout and giving it the Koin-provided view
 * model, which supplies all the displayed data through the binding.
 */
package com.valnobex.payment.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnobex.databinding.FragmentPaymentDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentDetailsFragment : Fragment() {

    private val viewModel: PaymentDetailsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPaymentDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Ties the binding's observation to the view lifecycle, so bound values stop updating
        // after the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // When the fragment is detached, activity is null and the close click does nothing.
        binding.setOnCloseClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        return binding.root
    }
}
