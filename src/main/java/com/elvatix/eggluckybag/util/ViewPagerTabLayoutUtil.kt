/*
 * Keeps a ViewPager2 and a TabLayout in step, so swiping a page selects its tab and tapping a tab
 * shows its page. VTAdapter serves pages from a fixed list of fragments.
 * connectViewPagerWithTabLayout forwards tab events and per-tab setup to a caller's listener, then
 * attaches a TabLayoutMediator. The pager's adapter must be set before that call, because the
 * mediator's attach fails without one.
 */
package com.elvatix.eggluckybag.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ViewPagerTabLayoutUtil {

    /**
     * The page count is the list size, and each position returns the fragment already stored in
     * the list.
     */
    class VTAdapter(fragment: AppCompatActivity, private val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    interface ViewPagerTabLayoutListener {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)

        fun onTabSelected(tab: TabLayout.Tab)

        fun onTabUnselected(tab: TabLayout.Tab)

        fun onTabReselected(tab: TabLayout.Tab)

    }

    /**
     *  TabLayout ViewPager2滑动联动
     */
    fun connectViewPagerWithTabLayout(
        viewPager2: ViewPager2,
        tabLayout: TabLayout,
        listener: ViewPagerTabLayoutListener
    ) {
        // The listener takes non-null tabs, so a null tab would throw a NullPointerException at
        // each !! below.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                listener.onTabSelected(tab!!)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                listener.onTabUnselected(tab!!)

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

                listener.onTabReselected(tab!!)

            }
        })

        viewPager2.currentItem = 0

        // -1 is ViewPager2's default setting, which leaves caching to RecyclerView rather than
        // keeping a fixed number of pages.
        viewPager2.offscreenPageLimit = -1

        //绑定
        TabLayoutMediator(
            tabLayout, viewPager2
        ) { tab, position ->
            //在这里可以给每个tab设置文字或者图标
            listener.onConfigureTab(tab, position)
        }.attach()
    }
}
