/*
 * Shows the feedback screen: it inflates its view binding, wires the action bar's back handler and
 * two text views that pass string-resource URLs to openUrl, and drops the binding when the view is
 * destroyed.
 */
package com.valnobex.menu.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnobex.R
import com.valnobex.base.extensions.openUrl
import com.valnobex.databinding.FragmentFeedbackBinding

class FeedbackFragment: Fragment() {

    private var binding: FragmentFeedbackBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            actionBar.onBack = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            rateTextView.setOnClickListener {
                context?.openUrl(getString(R.string.url_rate_valnobex))
            }
            reviewTextView.setOnClickListener {
                context?.openUrl(getString(R.string.url_review_valnobex))
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no references to views that are being
        // destroyed.
        binding = null
        super.onDestroyView()
    }
}
