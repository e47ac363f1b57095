/*
 * Shows the legal screen, sets up the default back action on its action bar, and binds two text
 * views that open the terms of service and privacy policy URLs taken from string resources.
 */
package com.valnobex.menu.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnobex.R
import com.valnobex.base.extensions.openUrl
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.databinding.FragmentLegalBinding

class LegalFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, and cleared there so the fragment does not
     * keep a destroyed view alive.
     */
    private var binding: FragmentLegalBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLegalBinding.inflate(inflater, container, false)
        // Non-null at this point because it was assigned on the line above.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        binding?.apply {
            termsOfServiceTextView.setOnClickListener {
                // Context is null once the fragment is detached, and then the click does nothing.
                context?.let { context ->
                    context.openUrl(getString(R.string.url_terms_of_service_valnobex))
                }
            }
            privacyPolicyTextView.setOnClickListener {
                context?.let { context ->
                    context.openUrl(getString(R.string.url_privacy_policy_valnobex))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before the super call, so no listener or helper can reach the old view after
        // this.
        binding = null
        super.onDestroyView()
    }
}
