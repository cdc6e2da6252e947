/*
 * Runs the shop screen: a coin balance, a rotating notice line, a search box, and one tab and page
 * per category loaded from the server. onLazyLoad registers the result launcher and shows the
 * stored coin count. It then starts two IO coroutines: one fetches tip strings and starts the
 * handler rotation, the other fetches categories, caches them, builds one child fragment per
 * category and links TabLayout to ViewPager2. selectedPosition is shared state: the tab listener
 * writes it, and both the search launch and the result callback read it to pick the category and
 * child fragment. The coin label also follows a LiveDataBus channel.
 */
package com.elvatix.eggluckybag.main.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.FragmentShopLayoutBinding
import com.elvatix.eggluckybag.main.fragment.shop.ShopChildMiniWorldFragment
import com.elvatix.eggluckybag.main.fragment.shop.ShopDetailActivity
import com.elvatix.eggluckybag.main.fragment.shop.ShopSearchActivity
import com.elvatix.eggluckybag.util.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseFragment
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentShop : BaseFragment<FragmentShopLayoutBinding>() {

    /**
     * Index into datas and fragments for the current tab; starting at 0 makes the first tab the
     * one styled as selected when the mediator builds the tabs.
     */
    private var selectedPosition = 0
    /**
     * Must be assigned by initActivityResultLauncher before the search click can launch it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Next index into tipMessages for the rotation; wraps back to 0 after the last tip.
     */
    private var tipIndex = 0
    /**
     * Index-aligned with datas: entry i is the page for category i, and the pager adapter returns
     * these same instances.
     */
    val fragments: ArrayList<ShopChildMiniWorldFragment> = ArrayList()
    val datas: ArrayList<ClassifyResponse> = ArrayList()
    val tipMessages = ArrayList<String>()
    override fun getLayoutRes(): Int {
        return R.layout.fragment_shop_layout
    }

    /**
     * Bound to the main looper, so posted runnables update views on the UI thread.
     */
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Rotates the top notice text through tipMessages every 2 seconds
    val topTipChangedRunnable: Runnable by lazy {
        // With three tips it shows index 0, 1, 2, then wraps to 0. Each run reposts itself, so the
        // loop continues until callbacks are removed, and it stops without reposting when the list
        // is empty.
        Runnable {
            if (tipMessages.isEmpty()) {
                return@Runnable
            }
            bindingFragment.txNotice.text = tipMessages[tipIndex]
            tipIndex++
            if (tipIndex >= tipMessages.size) {
                tipIndex = 0
            }
            handler.postDelayed(topTipChangedRunnable, 2000)
        }
    }

    /**
     * Reading this before it is assigned throws. The mediator assigns it inside attach(), and the
     * selection listener is only added after that.
     */
    private var previousTab: TabLayout.Tab by Delegates.notNull()


    override fun onLazyLoad() {
        Log.d(TAG, "onLazyLoad: FragmentShop")
        // Registered first, so the search click below always has a launcher to use.
        initActivityResultLauncher()
        // 金币数
        bindingFragment.txCoin.text = MMKVUtils.getInt("gold_coin").toString()
        UserRepository.initAccountCodeInfo()
        bindingFragment.edtSearch.setOnClickListener {
            // Until the category list has loaded there is no category to search in.
            if (datas.isEmpty()) return@setOnClickListener
            resultLauncher.launch(
                Intent(
                    requireContext(),
                    ShopSearchActivity::class.java
                ).apply {
                    // Sends the category of the current tab, so the search screen works within it.
                    putExtra("ClassifyResponse", datas[selectedPosition])
                })
        }
        // Both fetches run concurrently and do not depend on each other.
        getTopTip()
        getClissifyList()
        initLiveDataBus()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initLiveDataBus() {
        // The fragment is the lifecycle owner, so coin updates stop reaching the label once it is
        // destroyed.
        LiveDataBus.with("Gold_Coin_Change", Int::class.java).observe(this) {
            bindingFragment.txCoin.text = it.toString()
        }

    }

    private fun initActivityResultLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                when (result.resultCode) {
                    // The search screen returned goods; the selected page's list is refreshed with
                    // them, and a null listData is passed through as is.
                    RESULT_FROM_SHOPSEARDH -> {
                        val data = result.data
                        val listData =
                            data?.getParcelableArrayListExtra<GoodDetailResponse>("listData")
                        fragments[selectedPosition].refreshData(listData)
                    }
                    // Coins ran out: a message with this fragment's name as the source goes out on
                    // the Page_To_Blind_Box channel. The page is refreshed only if a list came
                    // back.
                    ShopDetailActivity.No_Coin -> {
                        LiveDataBus.with("Page_To_Blind_Box", String::class.java)
                            .setValue("FragmentShop")
                        val data = result.data
                        val listData =
                            data?.getParcelableArrayListExtra<GoodDetailResponse>("listData")
                        listData?.let { fragments[selectedPosition].refreshData(it) }
                    }
                }
            }
    }

    private fun getTopTip() {
        lifecycleScope.launch(Dispatchers.IO) {
            // On a network error the exception is logged and the coroutine ends with no toast, so
            // the notice text stays as it was.
            val exchangeTips = try {
                UserRepository.headerAccountCodeService.exchangeTips(10)
            } catch (e: Exception) {
                Log.e(TAG, "getTopTip: " + e.message)
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (exchangeTips.code == 200) {
                    tipMessages.clear()
                    tipMessages.addAll(exchangeTips.data)
                    // Removing pending callbacks first keeps a single rotation loop if tips are
                    // loaded again.
                    handler.removeCallbacks(topTipChangedRunnable)
                    handler.postDelayed(topTipChangedRunnable, 2000)
                } else {
                    Toast.makeText(requireContext(), exchangeTips.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops pending rotation posts so the runnable stops once the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    private fun getClissifyList() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val classifyList = UserRepository.headerAccountCodeService.getClassifyListNew()
                withContext(Dispatchers.Main) {
                    if (classifyList.code == 200) {
                        // The category list is stored as JSON in MMKV under ClassifyType before
                        // the tabs are built.
                        val toJson = Gson().toJson(classifyList.data)
                        MMKVUtils.putString("ClassifyType", toJson)
                        datas.addAll(classifyList.data)
                        for (data in datas) {
                            fragments.add(ShopChildMiniWorldFragment.newInstance(data))
                        }
                        // Called only after datas and fragments are filled, because the adapter
                        // count and the tab titles read them.
                        initTabLayout()
                    } else {
                        Toast.makeText(requireContext(), classifyList.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }catch (e:Exception){
                // Any exception lands here, including one thrown inside the main-thread block: it
                // is logged and a toast is shown.
                Log.e(TAG, "startGet: "+e.message )
                withContext(Dispatchers.Main) {
                    ToastUtil.showToast("获取类别失败")
                }
            }
        }
    }

    fun initTabLayout() {
        val adapter = MyPagerAdapter(childFragmentManager, lifecycle)
        bindingFragment.viewPager.adapter = adapter
        // The mediator calls this once per page. Each tab gets the shop_tab layout with its
        // category title and is colored as selected or unselected.
        TabLayoutMediator(
            bindingFragment.tabLayout, bindingFragment.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.shop_tab, null)
            val tx = layout.findViewById<TextView>(R.id.tx)!!
            tx.text = datas[position].title
            if (position == selectedPosition) {
                previousTab = tab
                updateTabSelect(tx)
            } else {
                updateTabUnSelect(tx)
            }
            tab.customView = layout
        }.attach()

        bindingFragment.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Uncolors the previously selected tab, colors the new one, then records its
                    // position and tab for the next switch.
                    val view = previousTab.customView!!.findViewById<TextView>(R.id.tx)!!
                    updateTabUnSelect(view)
                    updateTabSelect(tab.customView!!.findViewById<TextView>(R.id.tx)!!)
                    selectedPosition = tab.position
                    previousTab = tab
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
        )
    }

    /**
     * Returns the prebuilt instances from fragments instead of creating new ones, and its item
     * count follows fragments.size.
     */
    inner class MyPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    private fun updateTabUnSelect(tab: TextView) {
        tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.title_unselect))
    }

    private fun updateTabSelect(tab: TextView) {
        tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.title))


    }

    companion object {
        /**
         * Result code matched in the launcher callback for returns from the search screen.
         */
        const val RESULT_FROM_SHOPSEARDH: Int = 15
    }
}
