/*
 * Shows a two-column grid of prizes for one category id, taken from the "CLASS_TYPE_CURRENT"
 * extra, above a notice line that cycles through tip messages. Category titles come from JSON
 * stored in MMKV, and tips and prizes are fetched on an IO coroutine, then applied on the main
 * thread. Tapping a prize saves its position and opens the task screen through the result
 * launcher; a matching result code hides that prize's button, broadcasts the index and fetches the
 * prizes again. A "Class_Type_Change" event on LiveDataBus reruns both fetches. Item taps, scroll
 * stops and every resume after the first restart a countdown that calls InsertAd init when it
 * finishes.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityEggPrizePreviewBinding
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.ad.InsertAd
import com.elvatix.eggluckybag.util.timecount.TimeCountUtil
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavavo.base_data.data.egg.MyPrizeResponse
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseActivity
import com.quavavo.base_module.adapter.BaseAdapter
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EggPrizePreviewActivity : BaseActivity<ActivityEggPrizePreviewBinding>(),View.OnClickListener {

    /**
     * Index into tipMessages of the next notice to show; showTipMessage resets it to 0 and
     * refreshTipMessage wraps it.
     */
    var index = 0
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var mTimeCountUtil: TimeCountUtil? = null // 时间计数类
    /**
     * Stays false until the first onResume, so the countdown is not started when the screen first
     * appears, only on later resumes.
     */
    private var flagState = false
    /**
     * On exception, logs, shows a toast and returns. On code 200, an empty list hides the notice;
     * otherwise it replaces tipMessages and restarts the rotation. Any other code shows the
     * server's msg.
     */
    private fun getTipMessage() {
        MainScope().launch(Dispatchers.IO) {
            val data = try {
                UserRepository.headerAccountCodeService.compound(classifyId)
            } catch (e: Exception) {
                Log.e(TAG, "getTipMessage: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@EggPrizePreviewActivity, "获取数据失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (data.code == 200) {
                    if (data.data.isEmpty()){
                        binding.txNotice.visibility = View.GONE
                    }else{
                        binding.txNotice.visibility = View.VISIBLE
                        tipMessages.clear()
                        tipMessages.addAll(data.data)
                        //显示滚动消息
                        showTipMessage()
                    }
                } else {
                    Toast.makeText(this@EggPrizePreviewActivity, data.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Clears and refills myPrizeList in place rather than assigning a new list, because the
     * adapter was built with this same list object. It then publishes the list on
     * "Egg_Top_Prizes_Get".
     */
    private fun getMyPrize() {
        MainScope().launch(Dispatchers.IO) {
            val data = try {
                UserRepository.headerAccountCodeService.myPrize(classifyId)
            } catch (e: Exception) {
                Log.e(TAG, "getMyPrize: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@EggPrizePreviewActivity, "获取数据失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (data.code == 200) {
                    myPrizeList.clear()
                    myPrizeList.addAll(data.data)
                    mAdapter.notifyDataSetChanged()
                    LiveDataBus.with("Egg_Top_Prizes_Get",java.util.ArrayList::class.java).value = myPrizeList
                } else {
                    Toast.makeText(this@EggPrizePreviewActivity, data.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    val tipMessages = arrayListOf<String>()
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Removing every pending callback first keeps a single rotation chain alive. Without it, a
     * second call would add a parallel chain and notices would change twice as often.
     */
    fun showTipMessage() {
        handler.removeCallbacksAndMessages(null) //让回调失效，重新启动定时任务
        index = 0
        handler.post(refreshTipMessage)
    }
    val TIME_GO = 3000L

    /**
     * Lazy, so the Runnable can post itself again. Example with three messages: it shows 0, 1, 2,
     * then index wraps back to 0, with 3000 ms between each.
     */
    private val refreshTipMessage: Runnable by lazy {
        Runnable {
            // Needs a non-empty list; getTipMessage calls showTipMessage only when data.data is
            // not empty.
            binding.txNotice.text = tipMessages[index]
            index++
            if (index>=tipMessages.size){
                index = 0
            }
            handler.postDelayed(refreshTipMessage, TIME_GO)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_egg_prize_preview
    }
    private var classifyId = 0
    val myPrizeList = arrayListOf<MyPrizeResponse>()
    /**
     * Lazy, and it shares myPrizeList, so changes to the list show up after a notify call.
     */
    private val mAdapter by lazy { PrizePreviewAdapter(this,myPrizeList) }
    private lateinit var timerViewModel: TimerViewModel

    override fun onViewInit() {
        initActivityResultLauncher()//初始化回调
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        binding.titleBar.tvTitle.text = "奖品预览"
        // Falls back to 0 when the extra is absent.
        classifyId = intent.getIntExtra("CLASS_TYPE_CURRENT",0) //和上个页面数据保持一直
        binding.titleBar.ivBack.setOnClickListener(this)
        initClassifyType()
        getTipMessage()
        getMyPrize()
        initRecyclerView()
        initLiveDataBus()
        loadInsertAd()
    }

    private fun loadInsertAd(){
        InsertAd.getInstance().init(this,"0401")
    }
    /**
     * 开始计时，计时结束后加载插屏广告
     */
    private fun startCount() {
        if (mTimeCountUtil == null) {
            mTimeCountUtil = TimeCountUtil()
            lifecycle.addObserver(mTimeCountUtil ?: return)
            mTimeCountUtil?.start(object :TimeCountUtil.TimeCountListener{
                override fun countComplete() {
                    loadInsertAd()
                }
            })
        } else {
            mTimeCountUtil?.start(object :TimeCountUtil.TimeCountListener{
                override fun countComplete() {
                    loadInsertAd()
                }
            })
        }
    }

    /**
     * Stays at -1 until an item is tapped; onItemClick sets it from the view's tag.
     */
    private var position: Int = -1//任务完成角标

    /**
     * Must run in onViewInit, because registerForActivityResult has to be called before the
     * activity reaches STARTED.
     */
    private fun initActivityResultLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result: ActivityResult ->
                //更新数据
                if (result.resultCode == EggPrizePreviewTaskActivity.EggPrizePreviewTaskActivity_From){
                    // position was saved in onItemClick before the task screen opened. Result code
                    // 13 hides that item's button, broadcasts its index and reloads the counts.
                    myPrizeList[position].apply {
                        isShowReceiveBtn = "N"
                        mAdapter.notifyItemChanged(position)
                        LiveDataBus.with("My_Prize_Refreah", Int::class.java).value = position
                    }
                    // Fetches again so the list matches the server after the local change.
                    getMyPrize()

                }
            }

    }
    private val classifys = arrayListOf<ClassifyResponse>()
    /**
     * Parses the JSON list stored under "ClassifyType". If parsing yields null, nothing is added.
     * The button shows the title of the first entry whose id equals classifyId and keeps its text
     * if no entry matches.
     */
    private fun initClassifyType() {
        //获取奖品分类
        var classifyType = MMKVUtils.getString("ClassifyType")
        val listType = object : TypeToken<List<ClassifyResponse>>() {}.type
        val list = Gson().fromJson<List<ClassifyResponse>>(classifyType, listType)
        classifys.addAll(list ?: emptyList())
        for (i in classifys) {
            if (i.id == classifyId) {
                binding.btnRefresh.text = i.title
                break
            }
        }
    }

    private fun initRecyclerView() {
        // Two columns, scrolling vertically, not reversed.
        val layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.adapter = mAdapter
        mAdapter.myOnItemClickListener = object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(v: View, p: Int) {
                // Each tap restarts the countdown before the task screen opens.
                startCount()
                // The position and the clicked MyPrizeResponse are read from tags on the clicked
                // view, key2 and key1.
                position = v.getTag(R.id.key2) as Int
                EggPrizePreviewTaskActivity.startEggPrizePreviewTaskActivity(
                    resultLauncher,
                    this@EggPrizePreviewActivity,
                    v.getTag(R.id.key1) as MyPrizeResponse
                )
            }
        }
        binding.btnRefresh.setOnClickListener(this)

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only when scrolling has come to rest, not on every scroll frame.
                if (newState== RecyclerView.SCROLL_STATE_IDLE){
                    startCount()
                }
            }
        })

    }

    /**
     * 90秒任务控制
     */
    override fun onResume() {
        super.onResume()
        if (::timerViewModel.isInitialized) {
            while (timerViewModel.jobState == 1) {
                timerViewModel.stopTimer()
                if (!timerViewModel.complete()) {
                    ToastUtil.showToast("还需要体验${90 - timerViewModel.time}秒，领取奖品")
                }
                break
            }
        }
        if (flagState) {
            startCount()
        } else {
            flagState = true
        }
    }

    override fun onPause() {
        // Restarts the timer when leaving the screen if isSuperRunning is true; onResume stops it
        // again.
        if (timerViewModel.isSuperRunning()) {
            timerViewModel.startTimer()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // The tip rotation reposts itself, so it is dropped with the screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The observer is tied to this activity's lifecycle. Each new id updates classifyId and the
     * button title, then fetches prizes and tips for the new category.
     */
    private fun initLiveDataBus() {
        LiveDataBus.with("Class_Type_Change", Int::class.java).
                observe(this, Observer {
                    classifyId = it
                    for (i in classifys) {
                        if (i.id == classifyId) {
                            binding.btnRefresh.text = i.title
                            break
                        }
                    }
                    //查询消息滚动和奖品
                    getMyPrize()
                    getTipMessage()
                })
    }
    /**
     * Back closes the screen. The category button opens EggGameTypeActivity and passes the current
     * id under the same key that onViewInit reads.
     */
    override fun onClick(v: View?) {
        when(v){
            binding.titleBar.ivBack->{
                finish()
            }
            binding.btnRefresh->{
                val intent = Intent(this,EggGameTypeActivity::class.java)
                intent.putExtra("CLASS_TYPE_CURRENT",classifyId)
                startActivity(intent)
            }
        }
    }
}
