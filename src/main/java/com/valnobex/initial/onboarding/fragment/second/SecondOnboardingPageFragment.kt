/*
 * Supplies the second onboarding page as a fragment whose view is only its inflated layout.
 */
package com.valnobex.initial.onboarding.fragment.second

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnobex.databinding.FragmentOnboarding2PageBinding

class SecondOnboardingPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the container up to the fragment framework.
        return FragmentOnboarding2PageBinding.inflate(inflater, container, false).root
    }
}
