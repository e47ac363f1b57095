/*
 * Shows the redirecting screen for an offer link, whose find-other-offers button returns to the
 * offers list. The binding lives only between onCreateView and onDestroyView.
 */
package com.valnobex.offers.link.redirecting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.valnobex.R
import com.valnobex.databinding.FragmentOfferLinkRedirectingBinding

class OfferLinkRedirectingFragment : Fragment() {

    private var binding: FragmentOfferLinkRedirectingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOfferLinkRedirectingBinding.inflate(inflater, container, false)

        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFindOtherOffersButtonOnClickListener()
    }

    private fun setFindOtherOffersButtonOnClickListener() {
        binding?.findOtherOffersButton?.setOnClickListener { backToOffersList() }
    }

    override fun onDestroyView() {
        // Cleared here because the fragment can outlive its view, and keeping the binding would
        // hold the destroyed views.
        binding = null
        super.onDestroyView()
    }

    private fun backToOffersList() {
        // With inclusive false the offers list stays and only the destinations above it are
        // popped; if it is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.allOffersMyOffersFragment, false)
    }
}
