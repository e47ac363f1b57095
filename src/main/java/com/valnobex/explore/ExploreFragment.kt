/*
 * Shows a screen with an action bar that has the default back handling, a Braze content cards
 * fragment configured with a FeedTypeUpdateHandler built from the string "explore", and a bottom
 * bar wired to log analytics events through the injected EventLogger. The view binding is created
 * in onCreateView, used in onViewCreated to set up these three parts, and cleared in
 * onDestroyView.
 */
package com.valnobex.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.braze.ui.contentcards.ContentCardsFragment
import com.valnobex.R
import com.valnobex.base.analytics.configureForLoggingEvents
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.braze.FeedTypeUpdateHandler
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.databinding.FragmentExploreBinding
import org.koin.android.ext.android.inject

class ExploreFragment : Fragment() {

    private val eventLogger: EventLogger by inject()

    /**
     * Nullable so it can be dropped in onDestroyView; calls made through binding?. after that do
     * nothing.
     */
    private var binding: FragmentExploreBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentExploreBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultActionBarBackAction(binding?.actionBar)
        setupBrazeContentCardsFragment()

        // Set up logging analytics events from this screen.
        binding?.bottomBar?.configureForLoggingEvents(eventLogger)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, because the fragment instance can outlive its view.
        binding = null
    }

    private fun setupBrazeContentCardsFragment() {
        val fragment = ContentCardsFragment().apply {
            setContentCardUpdateHandler(FeedTypeUpdateHandler("explore"))
        }
        // The child fragment manager ties the cards fragment to this fragment's lifecycle. replace
        // swaps out any fragment already in the container, such as one restored after recreation,
        // instead of stacking a second one.
        childFragmentManager.commit {
            replace(R.id.braze_content_cards_container, fragment)
        }
    }

}
