/*
 * Shows the follow screen: it inflates its view binding, sends the action bar's back tap to the
 * activity's back dispatcher, and wires three text views to pass string-resource URLs to openUrl,
 * clearing the binding once the view is gone.
 */
package com.valnobex.menu.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnobex.R
import com.valnobex.base.extensions.openUrl
import com.valnobex.databinding.FragmentFollowBinding

class FollowFragment: Fragment() {

    private var binding: FragmentFollowBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // view; the !! on the next line holds because binding was just set.
        binding = FragmentFollowBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            actionBar.onBack = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            facebookTextView.setOnClickListener {
                // context?. skips the call if the fragment is no longer attached when the tap
                // arrives.
                context?.openUrl(getString(R.string.url_facebook_valnobex))
            }
            twitterTextView.setOnClickListener {
                context?.openUrl(getString(R.string.url_twitter_valnobex))
            }
            instagramTextView.setOnClickListener {
                context?.openUrl(getString(R.string.url_instagram_valnobex))
            }
        }
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
