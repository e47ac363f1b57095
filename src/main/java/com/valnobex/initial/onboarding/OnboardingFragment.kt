/*
 * Shows a three-page onboarding pager with tab markers and one button that moves to the next page
 * or, on the last page, navigates to the join screen. onViewCreated wires the pager, a page
 * callback that relabels the button, and the click listener, all through the binding.
 */
package com.valnobex.initial.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import com.valnobex.R
import com.valnobex.databinding.FragmentOnboardingBinding

class OnboardingFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView; every use goes through safe calls, so late
     * callbacks do nothing.
     */
    private var binding: FragmentOnboardingBinding? = null
    private val onboardingPagerAdapter by lazy {
        OnboardingPagerAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOnboardingBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupPageChangeListener()
        setButtonOnClickListener()
    }

    private fun setButtonOnClickListener() {
        binding?.button?.setOnClickListener {
            val currentPage = binding?.viewPager?.currentItem ?: return@setOnClickListener
            // With three pages the last index is 2, so a click on page 2 navigates, while clicks
            // on pages 0 and 1 animate to the next page.
            if (currentPage == onboardingPagerAdapter.itemCount - 1) {
                navigateToJoin()
            } else {
                binding?.viewPager?.setCurrentItem(currentPage + 1, true)
            }
        }
    }

    private fun navigateToJoin() {
        val action = OnboardingFragmentDirections.actionOnboardingFragmentToJoinFragment()
        findNavController().navigate(action)
    }

    private fun setupViewPager() {
        binding?.let {
            it.viewPager.adapter = OnboardingPagerAdapter(this)
            // The empty configurator gives each tab no text or icon, so the tab row only marks the
            // current page.
            TabLayoutMediator(it.tabDots, it.viewPager) { _, _ -> }.attach()
        }
    }

    private fun setupPageChangeListener() {
        val viewPagerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Uses the same last-index check as the click listener, so the finish label shows
                // exactly when a click would navigate.
                val buttonTextId = if (position == onboardingPagerAdapter.itemCount - 1) {
                    R.string.onboarding_finish_button_label
                } else {
                    R.string.onboarding_next_button_label
                }
                binding?.button?.setText(buttonTextId)
            }
        }
        binding?.viewPager?.registerOnPageChangeCallback(viewPagerPageChangeCallback)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
