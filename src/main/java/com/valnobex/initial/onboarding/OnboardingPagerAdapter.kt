/*
 * Feeds the onboarding page fragments to the ViewPager2 in OnboardingFragment, building each page
 * on demand by position.
 */
package com.valnobex.initial.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnobex.initial.onboarding.fragment.first.FirstOnboardingPageFragment
import com.valnobex.initial.onboarding.fragment.second.SecondOnboardingPageFragment
import com.valnobex.initial.onboarding.fragment.third.ThirdOnboardingPageFragment

class OnboardingPagerAdapter(fragment: OnboardingFragment) : FragmentStateAdapter(fragment) {
    /**
     * Page fragment factories are held per adapter, so each position creates a new fragment
     * instance when requested.
     */
    private val fragments = listOf<() -> Fragment>(
        { FirstOnboardingPageFragment() },
        { SecondOnboardingPageFragment() },
        { ThirdOnboardingPageFragment() }
    )

    override fun getItemCount(): Int = fragments.size

    /**
     * FragmentStateAdapter asks only for positions below getItemCount, so the index stays within
     * the three factories; for example, position 2 builds the third page.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]()
}
