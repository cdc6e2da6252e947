/*
 * Backs a ViewPager2 with fragments added at runtime, keeping them in a list that supplies both
 * the page count and each page.
 */
package com.elvatix.eggluckybag.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragmentList = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
        // The new fragment's index is size minus 1, so the third fragment added is reported at
        // position 2.
        notifyItemInserted(fragmentList.size - 1)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
