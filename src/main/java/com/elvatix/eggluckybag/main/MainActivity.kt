/*
 * Shows four pages in a ViewPager2 linked to a TabLayout. Each tab uses a custom view with an icon
 * and text, and those are restyled when the selection changes. onViewInit stores the activity in
 * the companion, builds the pager and the tab mediator, then subscribes to the LiveDataBus. Pages,
 * icon lists and titles are matched by index, so page 0 is the shop and page 2 is the blind box.
 * The public updateTabLayoutSelectTo methods and the bus observer only move the pager; the tab
 * listener then swaps the styling between previousTab and the newly selected tab.
 */
package com.elvatix.eggluckybag.main

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityMainBinding
import com.elvatix.eggluckybag.main.fragment.FragmentBlindBox
import com.elvatix.eggluckybag.main.fragment.FragmentEden
import com.elvatix.eggluckybag.main.fragment.FragmentEgg
import com.elvatix.eggluckybag.main.fragment.FragmentShop
import com.elvatix.eggluckybag.util.UpdateUtil
import com.elvatix.eggluckybag.util.ViewPagerTabLayoutUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavavo.base_data.viewmodel.MainViewModel
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.update.DownloadProgressListener
import com.quavavo.base_module.util.LiveDataBus

class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {
    companion object{
        /**
         * Each onViewInit call overwrites this; calling getInstance before the first call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance:MainActivity
        fun getInstance():MainActivity{
            return instance
        }
    }
    /**
     * The last tab given the selected styling, so onTabSelected can restore its unselected look;
     * the mediator sets it first for the starting tab.
     */
    private var previousTab: TabLayout.Tab? = null
    private var selectedPosition = 0
    private val fragments:ArrayList<Fragment> = arrayListOf()
    /**
     * Indexed by tab position in the order of fragments; a list shorter than the page count makes
     * styling throw IndexOutOfBoundsException.
     */
    private val selectIcon = listOf(R.mipmap.shop_select,R.mipmap.golden_egg_select,
        R.mipmap.blind_box_select,R.mipmap.eden_select)
    private val unSelectIcon = listOf(R.mipmap.shop_unselect,R.mipmap.golden_egg_unselect,
        R.mipmap.blind_box_unselect,R.mipmap.eden_unselect)
    private val tabTitles = listOf("商城","金蛋","盲盒","乐园")
    override fun onViewInit() {
        instance = this
        initTabLayoutWithViewPager()
        startGet()
        initLiveDataBus()
    }

    private fun initLiveDataBus() {
        // The posted string is ignored, so any post under this key switches to page 2, and the
        // observer stops with the activity's lifecycle.
        LiveDataBus.with("Page_To_Blind_Box",String::class.java).observe(this) {
            binding.viewPager.setCurrentItem(2, true)
        }
    }


    private fun startDownload(){
        val util = UpdateUtil(this)
        // The progress bar appears on the first progress report and is hidden again on completion
        // or failure, each of which also shows a long toast.
        util.downloadProgressListener = object : DownloadProgressListener {
            override fun onDownloadProgressChanged(progress: Int) {
                if (binding.customProgressBar.visibility != View.VISIBLE) {
                    binding.customProgressBar.visibility = View.VISIBLE
                }
                binding.customProgressBar.setProgress(progress)

            }
            override fun onDownloadCompleted(apkUri: Uri) {
                binding.customProgressBar.visibility = View.GONE
                Toast.makeText(this@MainActivity,
                    "APK下载完成",Toast.LENGTH_LONG).show()
            }

            override fun onDownloadFailed(errorMessage: String) {
                binding.customProgressBar.visibility = View.GONE
                Toast.makeText(this@MainActivity,
                    "APK下载  失败了 $errorMessage",Toast.LENGTH_LONG).show()
                // Handle download failure
            }
        }
        util.downloadNewApk("https://updates.example/releases/download/app-release.apk")
    }

    private fun initTabLayoutWithViewPager() {
        fragments.add(FragmentShop())
        fragments.add(FragmentEgg())
        fragments.add(FragmentBlindBox())
        fragments.add(FragmentEden())
        binding.viewPager.adapter = ViewPagerTabLayoutUtil.VTAdapter(this,fragments)
        // -1 is ViewPager2's default limit, which leaves keeping off-screen pages to the
        // RecyclerView cache set below.
        binding.viewPager.offscreenPageLimit = -1
        // A page that leaves the RecyclerView's cache is dropped and its fragment, which keeps its
        // view, would be added again; a cache of every page keeps each one once it has been shown.
        (binding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(fragments.size)
        // Stops the pager from saving and restoring its state with the activity's view hierarchy.
        binding.viewPager.isSaveEnabled = false
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The old tab is reset first so only one tab looks selected; a tab without the
                // expected views is skipped.
                if (previousTab!=null){
                    val tabIcon = previousTab!!.customView?.findViewById<ImageView>(R.id.tabIcon) // 通过id获取tab中的icon
                    val tabText = previousTab!!.customView?.findViewById<TextView>(R.id.tabText)  // 通过id获取tab中的text
                    if (tabIcon != null && tabText != null) {
                        updateUnSelectTabs(tabIcon,previousTab!!.position,tabText)
                    }
                }
                // A null tab falls back to position 0, but its restyling is then skipped because
                // no views can be found.
                selectedPosition = tab?.position ?: 0
                val tabIcon = tab?.customView?.findViewById<ImageView>(R.id.tabIcon) // 通过id获取tab中的icon
                val tabText = tab?.customView?.findViewById<TextView>(R.id.tabText)  // 通过id获取tab中的text
                if (tabIcon != null && tabText != null) {
                    updateSelectTabs(tabIcon,tab!!.position,tabText)
                }
                previousTab = tab
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Runs for each tab on attach and on adapter changes, inflating a new view each time. With
        // selectedPosition 1, tab 1 gets golden_egg_select and the title colour, while tabs 0, 2
        // and 3 get their unselect icons and the protocol colour.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Inflate the custom tab view
            val customTabView = LayoutInflater.from(this).inflate(R.layout.custom_tab_item, null)
            val tabIcon:ImageView = customTabView.findViewById(R.id.tabIcon)!! // 通过id获取tab中的icon
            val tabText:TextView = customTabView.findViewById(R.id.tabText)!! // 通过id获取tab中的text
            customTabView.setBackgroundResource(R.drawable.tab_background_no_ripple)

            if (position == selectedPosition) {
                previousTab = tab
                updateSelectTabs(tabIcon,position,tabText)
            }else{
                updateUnSelectTabs(tabIcon, position, tabText)
            }
            tabText.text = tabTitles[position]
            tab.customView = customTabView
        }.attach()
    }

    private fun updateUnSelectTabs(tabIcon: ImageView, position: Int, tabText: TextView) {
        tabIcon.setImageResource(unSelectIcon[position])
        tabText.setTextColor(resources.getColor(R.color.protocol,null))
    }

    private fun updateSelectTabs(tabIcon: ImageView, position: Int, tabText: TextView) {
        tabIcon.setImageResource(selectIcon[position])
        tabText.setTextColor(resources.getColor(R.color.title,null))
    }

    /**
     * Moving the pager makes the mediator select the matching tab, which fires onTabSelected to
     * restyle it; these positions follow the order in which fragments are added.
     */
    public fun updateTabLayoutSelectToBlindBox(){
        binding.viewPager.setCurrentItem(2,true)
    }
    public fun updateTabLayoutSelectToEgg(){
        binding.viewPager.setCurrentItem(1,true)
    }
    public fun updateTabLayoutSelectToShop(){
        binding.viewPager.setCurrentItem(0,true)
    }
    private fun startGet() {

    }

}
