/*
 * Shows the help screen and wires its controls: back goes through the activity's back dispatcher,
 * two rows open URLs taken from string resources, and the contact row navigates through a
 * nav-graph action. The binding exists only between onCreateView and onDestroyView, so listeners
 * are attached in onViewCreated.
 */
package com.valnobex.menu.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.extensions.openUrl
import com.valnobex.databinding.FragmentHelpBinding

class HelpFragment : Fragment() {

    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is null before
     * onCreateView and after onDestroyView.
     */
    private var binding: FragmentHelpBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Routing through the dispatcher lets any registered back callbacks run, just as with
            // the system back button.
            actionBar.onBack = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            helpCenter.setOnClickListener {
                context?.openUrl(getString(R.string.url_help_center_valnobex))
            }

            community.setOnClickListener {
                context?.openUrl(getString(R.string.url_community_valnobex))
            }

            contact.setOnClickListener {
                navigateToContact()
            }
        }
    }

    private fun navigateToContact() {
        val direction = HelpFragmentDirections.actionHelpFragmentToContactFragment()
        findNavController().navigate(direction)
    }

    override fun onDestroyView() {
        // Cleared before super so this fragment no longer holds the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
