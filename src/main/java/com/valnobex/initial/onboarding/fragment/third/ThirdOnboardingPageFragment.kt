/*
 * Supplies the third onboarding page as a fragment whose view is only its inflated layout.
 */
package com.valnobex.initial.onboarding.fragment.third

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnobex.databinding.FragmentOnboarding3PageBinding

class ThirdOnboardingPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not kept, so onDestroyView has no reference to release.
        return FragmentOnboarding3PageBinding.inflate(inflater, container, false).root
    }
}
