/*
 * Drives the profile tab: it shows the user's name, avatar and gold and fu coin counts read from
 * MMKV, handles the daily sign-in, and opens the other screens. One result launcher is shared by
 * the collect, order and setting screens and by the reward-ad screen. Sign-in runs banner click,
 * then signList, then showSignDialog, then superTaskVideo, then the ad result, then signIn, then
 * showDialog, then refreshCoin and finally refresh. refreshCoin writes the new coin totals to MMKV
 * and refresh draws them from there. adKey is shared state and must be set before superTaskVideo
 * starts an ad.
 */
package com.elvatix.eggluckybag.main.fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.MyApplication
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.about.AboutActivity
import com.elvatix.eggluckybag.collect.CollectActivity
import com.elvatix.eggluckybag.complaints.ComplaintActivity
import com.elvatix.eggluckybag.databinding.DialogBaseBinding
import com.elvatix.eggluckybag.databinding.FragmentEdenLayoutBinding
import com.elvatix.eggluckybag.databinding.ItemSignDayBinding
import com.elvatix.eggluckybag.fellow.FellowActivity
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.order.OrderActivity
import com.elvatix.eggluckybag.setting.SettingActivity
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TimeUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.TypeToken
import com.elvatix.eggluckybag.util.ad.InsertAd
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.elvatix.eggluckybag.util.timecount.TimeCountUtil
import com.elvatix.eggluckybag.viewmodel.EdenViewModel
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_data.data.eden.response.SignResponse
import com.quavavo.base_module.BaseDialog
import com.quavavo.base_module.BaseVMFragment
import com.quavavo.base_module.net.requestByFlow
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FragmentEden : BaseVMFragment<FragmentEdenLayoutBinding,EdenViewModel>() {

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. Every screen launched through it can send the user to the shop
     * tab by returning RESULT_OK.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            (Activity.RESULT_OK) -> {
                //跳转到商城
                requireActivity().run {
                    (this as MainActivity).updateTabLayoutSelectToShop()
                }

            }
            // The ad screen reports success with its own result code. Any ad launched with that
            // result leads to signIn here, whichever adKey started it.
            StimulateAdActivity.StimulateAdActivity_Result_Ok -> {
                requestByFlow({ viewModel.signIn() }) {
                    // On success the fragment saves today's date, so the check in onLazyLoad hides
                    // the banner on later loads. It then opens the reward dialog for the returned
                    // item.
                    this.onSuccess = { data, msg ->
                        //更新签到状态
                        viewModel.state = false
                        MMKVUtils.putString("sign_in_time", TimeUtils.getToday())
                        binding.llSign.visibility = View.INVISIBLE
                        showDialog(data!!)
                    }
                    this.onFail = { errorCode, errorMsg ->
                        ToastUtil.showToast(errorMsg)
                    }
                }
                Log.d(TAG, "onResume: ")
                // This runs right after the request is started, not after its callbacks. The coin
                // counts it draws can be older than the ones showDialog later writes and
                // refreshes.
                refresh()
            }
        }
    }

    override fun onLazyLoad() {

        //检查是否签到过了
        val sign = MMKVUtils.getString("sign_in_time")
        // An empty stored value means no sign-in has ever been recorded. Otherwise the banner
        // shows only when the stored date is not today.
        if (sign == "" || !TimeUtils.isToday(sign)) {
            binding.llSign.visibility = View.VISIBLE

            // The sign list is fetched again on every click, so the dialog always shows the
            // server's current statuses.
            binding.llSign.setOnClickListener {
                requestByFlow({ viewModel.signList() }){
                    this.onSuccess = { data, msg ->
                        showSignDialog(data!!.toMutableList())
                    }
                }
            }
        } else {
            binding.llSign.visibility = View.INVISIBLE
        }


        // Started through the shared launcher, so a RESULT_OK from the collect screen switches
        // MainActivity to the shop tab.
        binding.llCollect.setOnClickListener {
            val intent = Intent(context, CollectActivity::class.java)
            launcher.launch(intent)
        }

        binding.llOrder.setOnClickListener {
            val intent = Intent(context, OrderActivity::class.java)
            launcher.launch(intent)
        }

        // Started without the launcher, so any result from this screen is ignored.
        binding.llFellow.setOnClickListener {
            startActivity(Intent(context, FellowActivity::class.java))
        }

        binding.llComplaint.setOnClickListener {
            startActivity(Intent(context, ComplaintActivity::class.java))
        }

        binding.llAbout.setOnClickListener {
            startActivity(Intent(context, AboutActivity::class.java))
        }

        binding.llSetting.setOnClickListener {
            val intent = Intent(context, SettingActivity::class.java)
            launcher.launch(intent)
        }

        binding.llGoldBox.setOnClickListener {
            requireActivity().run {
                (this as MainActivity).updateTabLayoutSelectToBlindBox()
            }
        }
    }

    /**
     * Drops the observers this fragment holds on the "User_Bind_Change" key before teardown, so
     * the bus keeps no reference to it.
     */
    override fun onDestroy() {
        LiveDataBus.with("User_Bind_Change", Int::class.java).removeObservers(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }



    override fun onResume() {
        super.onResume()
        //开启计时
        startCount()
        // When jobState is 1 the timer is stopped. If the task is not yet complete, the toast
        // shows the seconds left out of 90, for example a time of 30 gives 60 seconds.
        if (viewModel.jobState == 1) {
            //满足领取条件提示下
            viewModel.stopTimer()
            if (!viewModel.complete()) {
                ToastUtil.showToast("还需要体验${90 - viewModel.time}秒，领取奖品")
            }
        } else {
            Log.d(TAG, "onResume: ")
            refresh()
        }
    }

    private fun loadInsertAd() {
        InsertAd.getInstance().init(requireActivity() as AppCompatActivity, "0404")
    }


    /**
     * The counter is created and added as a lifecycle observer only once. onResume calls this
     * every time, and without the check each resume would register another observer.
     */
    private fun startCount() {
        if (!this::mTimeCountUtil.isInitialized) {
            mTimeCountUtil = TimeCountUtil()
            lifecycle.addObserver(mTimeCountUtil)
        }
        // Every resume starts the count again with a new listener. When it finishes, an
        // interstitial ad is loaded.
        mTimeCountUtil.start(object : TimeCountUtil.TimeCountListener {
            override fun countComplete() {
                loadInsertAd()
            }
        })
    }
    /**
     * Set on the first startCount call. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTimeCountUtil: TimeCountUtil

    override fun onPause() {
        super.onPause()
    }

    /**
     * The ad config is parsed only on first access. If the stored JSON parses to null, the !!
     * throws NullPointerException at that access.
     */
    private val mAdConfigResponse: AdConfigResponse by lazy {
        MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object : TypeToken<AdConfigResponse>() {}.type)
            .fromJson(MMKVUtils.getString("AdConfigResponse"))!!
    }

    /**
     * The UI is rebuilt only from local storage: the user JSON under "user_data" and the coin
     * counters. If the JSON does not parse to a user, nothing on screen changes.
     */
    internal fun refresh() {
        //刷新UI
        MainScope().launch(Dispatchers.Main) {
            val json = MMKVUtils.getString("user_data")
            val userData = MoshiUtils.moshiBuild.adapter<LoginResponse>(object : TypeToken<LoginResponse>() {}.type)
                .fromJson(json)
            if (userData != null) {
                binding.tvGoldNum.text = MMKVUtils.getInt("gold_coin").toString()
                binding.tvBlessNum.text = MMKVUtils.getInt("fu_coin").toString()
                binding.tvVisitorName.text = "游客: ${userData.nickName}"
                // A user with a wxOpenId is already bound, so the bind button is hidden. Otherwise
                // it is labelled for binding.
                if (userData.wxOpenId != null) {
                    binding.tvAvatarFunc.visibility = View.GONE
                } else {
                    binding.tvAvatarFunc.text = "绑定微信"
                }
                // The listener is set again on each refresh, so only the latest one stays on the
                // view.
                binding.tvAvatarFunc.setOnClickListener {
                    // The WeChat login request is sent only when the WeChat app is installed.
                    // Otherwise a toast is shown.
                    if (!MyApplication.wxApi.isWXAppInstalled) {
                        ToastUtil.showToast("未安装微信")
                        return@setOnClickListener
                    }
                    wxLogin()
                }
                Log.d(TAG, "refresh: ${userData.avatar}")
                Glide.with(this@FragmentEden).load(userData.avatar).error(R.mipmap.icon_head)
                    .into(binding.ivAvatar)
            }
        }
    }

    private fun wxLogin() {
        // Sends a WeChat OAuth request with user-info scope through the app-wide API. The login
        // result does not come back to this method.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        MyApplication.wxApi.sendReq(req)
    }


    /**
     * The caller's list is changed in place. removeAt(6) takes the seventh entry out for the large
     * picture, so the list needs at least seven entries. With seven, the other six fill the
     * three-column grid as two rows.
     */
    internal fun showSignDialog(list: MutableList<SignResponse>) {
        object : BaseDialog<DialogBaseBinding>(requireContext(), R.layout.dialog_base) {
            override fun initView() {
                val signSevenDay = list.removeAt(6)

                bindingDialog.groupSign.visibility = View.VISIBLE
                //设置标题
                bindingDialog.txDialogTitle.text = getString(R.string.task_sign_title)
                //设置两个按钮
                bindingDialog.btnSign.visibility = View.GONE
                bindingDialog.btnCancle.text = "知道了"
                bindingDialog.btnOk.text = "签到领取"
                // Sets the sign-in adKey before superTaskVideo reads it. The ad's result then goes
                // to the shared launcher, which calls signIn.
                bindingDialog.btnOk.setOnClickListener {
                    dismiss()
                    //签到领取
                    adKey = "0314"
                    //开始任务需要的一些页面配置
                    superTaskVideo(false)
                }

                bindingDialog.btnCancle.setOnClickListener {
                    dismiss()
                }

                //设置七天领取图片
                Glide.with(this@FragmentEden).load(signSevenDay.picUrl).into(bindingDialog.ivSevenDay)

                //设置列表
                val bev = bindingDialog.rvSign.grid(3, 1, false, true).setup {
                    addType<SignResponse>(R.layout.item_sign_day)
                    onBind {
                        val binding = getBinding<ItemSignDayBinding>()
                        // An item at adapter position 6 is collapsed. Every other item shows the
                        // day number, the prize and the picture, plus the check mark when status
                        // is "Y".
                        if (absoluteAdapterPosition != 6) {
                            val data = getModel<SignResponse>()
                            if (data.status == "Y") {
                                binding.ivSignIn.visibility = View.VISIBLE
                            }
                            binding.tvDay.text = "第${data.continuousDays}天"
                            binding.tvPoints.text = data.prizeNUmber.toString()
                            Glide.with(this@FragmentEden).load(data.picUrl).into(binding.ivDay)
                        } else {
                            binding.clRoot.visibility = View.GONE
                        }
                    }
                }
                bev.models = list
                //设置广告位
                val ad = bindingDialog.ad
                //展示超级加倍的广告
                OriginalSuperAd.getInstance().initOriginalSuperAd(requireActivity(), ad, "9004")
            }
        }.show()
    }

    /**
     * This value is used as the ad slot key. Each dialog button overwrites it just before
     * superTaskVideo.
     */
    internal var adKey = "0311"

    internal fun showDialog(collection: CollectionResponse) {
        object : BaseDialog<DialogBaseBinding>(requireNotNull(context), R.layout.dialog_base) {
            override fun initView() {
                // When superTaskStatus is "Y", the player is also offered the doubling task. Either
                // way the reward is granted at once and the new coin counts are stored locally.
                if (collection?.superTaskStatus == "Y") {
                    bindingDialog.groupSuperTask.visibility = View.VISIBLE
                    //设置标题
                    bindingDialog.txDialogTitle.text = "超级加倍"
                    //设置两个按钮
                    bindingDialog.btnCancle.text = "先放着"
                    bindingDialog.btnOk.text = "做任务"
                    bindingDialog.tvSuperNum.text = collection?.superTaskMultiplier
                    bindingDialog.tvGoldBoxNumSuper.text = collection?.number?.toString()
                    // A type of "goldCoin" uses the gold icon. Any other type uses the bless icon.
                    Glide.with(this@FragmentEden).load(if (collection.type == "goldCoin") R.mipmap.ic_gold else R.mipmap.ic_bless).into(bindingDialog.ivGoldBoxSuper)

                    // Sets the doubling adKey and starts the ad with isSuper true. Its success
                    // result also comes back through the shared launcher.
                    bindingDialog.btnOk.setOnClickListener {
                        dismiss()
                        //超级加倍
                        adKey = "0311"
                        //开始任务需要的一些页面配置
                        superTaskVideo(true)
                    }

                    bindingDialog.btnCancle.setOnClickListener { dismiss() }
                    // "goldCoin" maps to coin type 0 and anything else to 1. A null number adds 0,
                    // and refresh then redraws the counts.
                    refreshCoin(if (collection.type == "goldCoin") 0 else 1, collection?.number ?: 0)
                    refresh()

                } else {
                    bindingDialog.groupBox.visibility = View.VISIBLE
                    //设置标题
                    bindingDialog.txDialogTitle.text = "恭喜！获得物品"
                    //设置一个按钮
                    bindingDialog.btnSign.text = "知道了"
                    bindingDialog.btnOk.visibility = View.GONE
                    bindingDialog.btnCancle.visibility = View.GONE
                    bindingDialog.btnSign.visibility = View.VISIBLE
                    //转图片
                    Glide.with(this@FragmentEden).load(if (collection.type == "goldCoin") R.mipmap.ic_gold else R.mipmap.ic_bless).into(bindingDialog.ivGoldBox)
                    // A null number leaves the text null, so the count field shows empty.
                    bindingDialog.tvGoldBoxNum.text = collection?.number?.toString()
                    bindingDialog.btnSign.setOnClickListener {
                        dismiss()
                    }
                    //增加一些金币
                    refreshCoin(if (collection.type == "goldCoin") 0 else 1, collection?.number ?: 0)
                    //刷新下数据
                    refresh()
                }
                //设置广告位
                val ad = bindingDialog.ad
                //展示超级加倍的广告
                OriginalSuperAd.getInstance().initOriginalSuperAd(requireActivity(), ad, "0229")
            }
        }.show()
    }

    /**
     * Reads both totals, adds num to the one chosen and writes both back. For example, with gold
     * 100, fu 5, type 0 and num 20, it stores gold 120 and fu 5. Any coinType other than 0 adds to
     * fu.
     */
    internal fun refreshCoin(coinType: Int, num: Int) {
        var goldCoin = MMKVUtils.getInt("gold_coin")
        var fuCoin = MMKVUtils.getInt("fu_coin")
        if (coinType == 0) {
            goldCoin += num
        } else {
            fuCoin += num
        }
        MMKVUtils.putInt("gold_coin", goldCoin)
        MMKVUtils.putInt("fu_coin", fuCoin)
    }


    /**
     * Passes the current adKey, so callers must set it first. The ad result comes back to the
     * shared launcher.
     */
    internal fun superTaskVideo(isSuper: Boolean) {
        StimulateAdActivity.startStimulateAdActivity(launcher,requireContext(),adKey,isSuper)
    }
}
