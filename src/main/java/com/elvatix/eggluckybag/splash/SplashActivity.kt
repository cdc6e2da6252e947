/*
 * Runs the app's launch sequence. It shows a splash ad only when a previous login left user data
 * and an ad config in MMKV, and it makes sure the user has agreed to the protocol. It then logs in
 * on an IO coroutine and stores the results in MMKV. That login result fans out into three
 * requests: the ad config request, which leads to a rewarded-ad screen; the remote config request;
 * and the version check, which may download and install an APK. Control moves through asynchronous
 * callbacks (ad listeners, activity results, permission results and coroutine branches). Most of
 * these branches end in startMainActivity, which finishes the splash screen.
 */
package com.elvatix.eggluckybag.splash

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bytedance.hume.readapk.HumeSDK
import com.elvatix.eggluckybag.Constants
import com.elvatix.eggluckybag.MyApplication
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivitySplashBinding
import com.elvatix.eggluckybag.databinding.DialogProtocolBinding
import com.elvatix.eggluckybag.databinding.DialogProtocolCancelBinding
import com.elvatix.eggluckybag.databinding.DialogUpdateBinding
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.splash.protocol.ProtocolActivity
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.TypeToken
import com.elvatix.eggluckybag.util.ad.AdListener
import com.elvatix.eggluckybag.util.ad.AdNetHelper
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.elvatix.eggluckybag.util.ad.SplashAd
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.quavavo.base_data.data.Config
import com.quavavo.base_data.data.LoginData
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.update.UpdateResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_data.viewmodel.MainViewModel
import com.quavavo.base_module.BaseDialog
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.net.requestByFlow
import com.quavavo.base_module.update.DownloadUtil
import com.quavavo.base_module.update.InstallUtil
import com.quavavo.base_module.util.RoundViewUtils
import com.quavavo.base_module.util.BaseUtils
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.kwai.monitor.payload.TurboHelper
import com.tendcloud.tenddata.TalkingDataSDK
import com.windmill.sdk.WMAdnInitConfig
import com.windmill.sdk.WMNetworkConfig
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.WindMillConsentStatus
import com.windmill.sdk.WindMillUserAgeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseVMActivity<ActivitySplashBinding, MainViewModel>() {
    /**
     * Built only when a non-forced update is offered; startDownLoad dismisses it if it is still
     * showing when the download begins.
     */
    private var dialogUpdate: BaseDialog<DialogUpdateBinding>? = null
    /**
     * Assigned only in showDialogProtocol; onDestroy checks isInitialized because this is never
     * set when the protocol was already agreed to.
     */
    lateinit var dialogProtocol: Dialog
    /**
     * Set in checkVersion before either update path runs, because startDownLoad reads apkUrl from
     * it.
     */
    lateinit var updateResponse: UpdateResponse

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult match on to resume the
     * step that asked for the permission.
     */
    val REQUEST_MANAGE_EXTERNAL_STORAGE = 106
    val REQUEST_WRITE_EXTERNAL_STORAGE = 107
    val PERMISSIONS_REQUEST_READ_PHONE_STATE = 108


    //是否点击了开屏广告
    private var isADClick = false
    /**
     * Registered in onViewInit and handed to StimulateAdActivity.startStimulateAdActivity, so its
     * callback decides when the rewarded-ad step ends.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Counts startMainActivity calls; it is only read by the log line there.
     */
    private var startMainCount=0
    /**
     * Guards checkVersion so that a non-200 version response triggers at most one extra
     * loginDetail run.
     */
    private var versionRetried = false

    /**
     * Both known result codes lead to MainActivity, so a failed rewarded ad does not block
     * startup; any other result code does nothing.
     */
    private fun initRegisterForActivityResult() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            when (it.resultCode) {
                StimulateAdActivity.StimulateAdActivity_Result_Ok -> {
                    Log.d(TAG, "广告加载成功返回")
                    startMainActivity()
                }

                StimulateAdActivity.StimulateAdActivity_Result_Error -> {
                    Log.d(TAG, "广告加载失败返回")
                    startMainActivity()
                }
            }
        }
    }

    /**
     * The launcher is registered first because registerForActivityResult must be called before the
     * activity is started.
     */
    override fun onViewInit() {
        initRegisterForActivityResult()
        val userString=MMKVUtils.getString("user_data")
        val policyInfo=MMKVUtils.getString("AdConfigResponse")
        // Both keys are written only after a successful login and ad-config fetch, so a first
        // launch skips the splash ad and goes straight to the protocol check.
        if (userString.isNotEmpty()&&policyInfo.isNotEmpty()) {
            SplashAd().init(this, object : AdListener {
                override fun adClose() {
                    // When the ad was clicked, onResume continues the flow after the user comes
                    // back from the ad page, so handling it here as well would run
                    // checkProtocolAgreed twice.
                    if (!isADClick) {
                        checkProtocolAgreed()
                    }
                }

                override fun adError() {
                    checkProtocolAgreed()
                }

                override fun adClick() {
                    isADClick = true
                }

                override fun adLoaded() {

                }

                override fun adSuccess() {

                }
            })
        } else {
            checkProtocolAgreed()
        }
    }

    /**
     * On a normal first resume isADClick is false, so this only acts after adClick set the flag.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // 点击开屏广告后从广告页返回，继续启动流程
        if (isADClick) {
            isADClick = false
            checkProtocolAgreed()
        }
    }

    /**
     * The channel comes from HumeSDK first, then TurboHelper, then the literal "official". For
     * example, if both SDKs return empty strings, "official" is stored under "Channel" and passed
     * to TalkingData.
     */
    private fun getChannel() {
        val channel = HumeSDK.getChannel(this)
        val version = HumeSDK.getVersion()
        Log.d(TAG, "onViewInit: channel=$channel version$version")
        val appChannel = if (channel.isNotEmpty()) {
            channel
        } else {
            val kwaiChannel = TurboHelper.getChannel(this)
            if (kwaiChannel.isNotEmpty()) kwaiChannel else "official"
        }
        MMKVUtils.putString("Channel",appChannel)
        // 启动TalkingData
        TalkingDataSDK.initSDK(
            MyApplication.instance,
            "YOUR_TALKINGDATA_APP_ID",
            appChannel,
            ""
        );
    }

    /**
     * If the phone-state permission is missing, the request goes out and loginDetail runs later
     * from onRequestPermissionsResult; a denial ends in showPermissionDeny, which closes the
     * screen.
     */
    fun login() {
        val permission = Manifest.permission.READ_PHONE_STATE
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                PERMISSIONS_REQUEST_READ_PHONE_STATE,
            )
        } else {
            TalkingDataSDK.startA(this);
            loginDetail()
        }
    }

    /**
     * Runs the whole login on a fresh MainScope coroutine on IO. Default ad settings are loaded
     * and awaited before the ad SDK is started. Device identifiers are then collected, and the
     * login response fans out into the ad-config, remote-config and version requests.
     */
    fun loginDetail() {
        MainScope().launch(Dispatchers.IO) {
            async {
                Constants.loadDefaultAdSetting(MyApplication.instance)
            }.await()

            initSDK()
            getChannel()
            val androidId = Settings.System.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
            Log.d(TAG, "login: androidId=$androidId")
            val imei = BaseUtils.getDeviceImei(this@SplashActivity)
            // The OAID is fetched from DeviceIdentifier only when MMKV has none, so later launches
            // reuse the cached value.
            var oaid=MMKVUtils.getString("oaid")
            Log.d(TAG, "loginDetail: 新的OAID："+oaid)
            if(oaid.isEmpty()){
                DeviceIdentifier.register(MyApplication.instance);
                oaid=DeviceIdentifier.getOAID(MyApplication.instance)
                MMKVUtils.putString("oaid",oaid)
            }
            val loginData = LoginData(
                "official",
            androidId, "9",
                "2", "idfa", imei, oaid, "com.elvatix.eggluckybag","1"
            )
            try {
                //这里注意一下，userUUID指的是你们自己生成的UUID
                var userUUID = MMKVUtils.getString("UUID_STRING")
                // The UUID is generated once and persisted, which keeps the same value across
                // launches until app data is cleared.
                if (userUUID == "") {
                    userUUID = BaseUtils.getUUID()
                    MMKVUtils.putString("UUID_STRING", userUUID)
                }
                UserRepository.initDeviceInfo(androidId, 100001, userUUID)
                val baseDataResponse = UserRepository.loginNew(
                    loginData
                )
                // Only code 200 stores the account fields. Any other code, and any exception
                // thrown by the requests inside this try, shows a toast and leaves the user on the
                // splash screen without retrying.
                if (baseDataResponse.code == 200) {
                    MMKVUtils.putString("account_code", baseDataResponse.data.accountCode)
                    MMKVUtils.putInt("gold_coin", baseDataResponse.data.goldCoins)
                    MMKVUtils.putInt("fu_coin", baseDataResponse.data.fuCoins)
                    MMKVUtils.putString("register_time", baseDataResponse.data.registerTime)
                    // Writing user_data here is what lets onViewInit show the splash ad on the
                    // next launch.
                    MMKVUtils.putString(
                        "user_data",
                        MoshiUtils.moshiBuild.adapter<Any>(object : TypeToken<LoginResponse>() {}.type)
                            .toJson(baseDataResponse.data) ?: ""
                    )
                    val accCode=MMKVUtils.putString("account_code", baseDataResponse.data.accountCode)
                    Log.d(TAG, "login: accountCode=$accCode")
                    // The ad-config request runs in its own coroutine, so it races with the
                    // remote-config request and checkVersion below instead of running before them.
                    MainScope().launch(Dispatchers.IO) {
                        val adResponse = try {
                            UserRepository.headerAdChannelService.getAdChannelConfig()
                        } catch (e: Exception) {
                            Log.e(TAG, "getAdChannelConfig: ${e.message}")
                            withContext(Dispatchers.Main) {
                                Toast.makeText(this@SplashActivity, "获取广告配置失败", Toast.LENGTH_SHORT).show()
                            }
                            // A failed ad-config request stops only this coroutine; the version
                            // check still runs independently.
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            if (adResponse.code == 200) {
                                MMKVUtils.putString(
                                    "AdConfigResponse",
                                    MoshiUtils.moshiBuild.adapter<Any>(object : TypeToken<AdConfigResponse>() {}.type)
                                        .toJson(adResponse.data) ?: ""
                                )
                                // On success, the config is persisted, which satisfies the other
                                // half of the onViewInit splash-ad condition, and the rewarded-ad
                                // screen is opened.
                                AdNetHelper.policyId = adResponse.data.policyId
                                startLoadStimulateAd()
                            } else {
                                ToastUtil.showToast(adResponse.msg)
                            }
                        }
                    }

                    //获取配置信息
                    requestByFlow(
                        { viewModel.getConfigData() }
                    ) {
                        // The remote config is only cached as JSON under "config"; nothing in this
                        // screen waits for it.
                        setOnSuccess { data, msg ->
                            MMKVUtils.putString(
                                "config",
                                MoshiUtils.moshiBuild.adapter<Any>(object : TypeToken<Config>() {}.type)
                                    .toJson(data) ?: ""
                            )
                        }
                        setOnFail { _, msg ->
                            ToastUtil.showToast(msg)
                        }
                    }
                    // Called right after the ad-config coroutine is launched, without waiting for
                    // it, so the version result can reach startMainActivity on its own.
                    checkVersion()
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@SplashActivity,
                            baseDataResponse.msg, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "login: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@SplashActivity,
                        "登录失败", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Configures the WindMillAd singleton with fixed user and consent settings and a list of
     * network init configs, then starts it with Constants.app_id. loadDefaultAdSetting has already
     * completed by the time this runs.
     */
    private fun initSDK() {
        var windMillAd: WindMillAd = WindMillAd.sharedAds()
        windMillAd.setUserAge(18)
        windMillAd.setAdult(true)
        windMillAd.setDebugEnable(false)
        windMillAd.setPersonalizedAdvertisingOn(true)
        windMillAd.setIsAgeRestrictedUser(WindMillUserAgeStatus.WindAgeRestrictedStatusNO)
        windMillAd.setUserGDPRConsentStatus(WindMillConsentStatus.ACCEPT)
        var builder = WMNetworkConfig.Builder()
        builder.addInitConfig(WMAdnInitConfig(11))
        builder.addInitConfig(WMAdnInitConfig(33))
        builder.addInitConfig(WMAdnInitConfig(4, Constants.app_id))
        builder.addInitConfig(WMAdnInitConfig(6, Constants.app_id))
        builder.addInitConfig(WMAdnInitConfig(13, Constants.app_id))
        builder.addInitConfig(WMAdnInitConfig(19, Constants.app_id))
        builder.addInitConfig(WMAdnInitConfig(21, Constants.app_id))
        builder.addInitConfig(WMAdnInitConfig(22, Constants.app_id))
        builder.addInitConfig(WMAdnInitConfig(9, Constants.app_id))
        windMillAd.setInitNetworkConfig(builder.build())
        Log.d("TAG", "initSDK: " + Constants.app_id)
        windMillAd.startWithAppId(this, Constants.app_id)
    }

    /**
     * A network exception only shows a toast and stops. A 200 response either offers an update or
     * opens MainActivity. Any other code shows the message and may rerun the login.
     */
    private fun checkVersion() {
        MainScope().launch(Dispatchers.IO) {
            val response = try {
                UserRepository.noHeaderService.getLatestVersion()
            } catch (e: Exception) {
                Log.e(TAG, "checkVersion: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SplashActivity, "检查更新失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.code == 200) {
                    // The server's versionCode string is compared with the fixed value 9. For
                    // example, "12" gives 12 > 9 and goes to the update path, while "9" goes
                    // straight to MainActivity. A non-numeric string makes toInt throw on the main
                    // thread.
                    if (response.data.versionCode.toInt() > 9) {
                        updateResponse = response.data
                        // Only the exact string "Y" forces the download; any other value shows the
                        // dialog, which lets the user skip the update.
                        if (response.data.isForce == "Y") {
                            startDownLoad()
                        } else {
                            showUpdateDialog();
                        }
                    } else {
                        startMainActivity()
                    }
                } else {
                    Toast.makeText(this@SplashActivity, response.msg, Toast.LENGTH_SHORT).show()
                    // 只重试一次，避免无限循环请求
                    if (!versionRetried) {
                        // Example: the first non-200 response sets the flag and reruns
                        // loginDetail, which calls checkVersion again; if that also fails, only
                        // the toast is shown.
                        versionRetried = true
                        loginDetail()
                    }
                }
            }
        }
    }

    //判断是否存在读取储存空间的权限，如果没有，进行申请
    fun startDownLoad() {
        // The method is re-entrant. When permission is missing, it asks and returns, and the
        // matching result callback calls it again once permission is granted, so the download code
        // below runs only after access is confirmed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + this.packageName)
                // On Android 11 and above, all-files access is granted on a system settings page,
                // and onActivityResult checks the outcome.
                startActivityForResult(intent, REQUEST_MANAGE_EXTERNAL_STORAGE)
                return
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Below Android 11, the runtime storage permission is requested and
                // onRequestPermissionsResult handles the answer.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_WRITE_EXTERNAL_STORAGE
                )
                return
            }
        }
        // Closes the optional update dialog so that only the progress text is visible while
        // downloading.
        if (dialogUpdate != null && dialogUpdate!!.isShowing) {
            dialogUpdate!!.dismiss()
        }
        binding.txUpdate.visibility = View.VISIBLE
        Toast.makeText(this, "下载中。。。", Toast.LENGTH_SHORT).show()
        DownloadUtil.downloadAPK(
            updateResponse.apkUrl,
            object : DownloadUtil.DownloadListener {
                override fun onProgressUpdate(progress: Int) {
                    println("下载中 $progress")
                    // For example, progress 42 shows "更新已下载：42%".
                    binding.txUpdate.text = "更新已下载：$progress%"
                }

                override fun onDownloadComplete(fileUri: String?) {
                    //下载完成后，开始安装
                    binding.txUpdate.visibility = View.GONE
                    InstallUtil.install(MyApplication.instance, fileUri!!)
                }

                override fun onError(error: String) {
                    Toast.makeText(
                        this@SplashActivity,
                        "下载失败，请重新下载",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Cancel moves on to MainActivity while OK starts the download. Touches outside the dialog are
     * ignored, so one of the buttons must be used.
     */
    fun showUpdateDialog() {
        dialogUpdate = object : BaseDialog<DialogUpdateBinding>(this, R.layout.dialog_update) {
            override fun initView() {
                setCanceledOnTouchOutside(false)
                val listener = View.OnClickListener {
                    if (it == bindingDialog.btnCancle) {
                        startMainActivity()
                        dismiss()
                    } else if (it == bindingDialog.btnOk) {
                        startDownLoad()
                    }
                }
                bindingDialog.btnOk.setOnClickListener(listener)
                bindingDialog.btnCancle.setOnClickListener(listener)
                // Loads an ad into the dialog's ad container using the slot string "0201".
                val originalSuperAd = OriginalSuperAd.getInstance()
                originalSuperAd.initOriginalSuperAd(
                    this@SplashActivity,
                    bindingDialog.ad, "0201"
                )
            }
        }
        dialogUpdate!!.show()
    }


    /**
     * Opens StimulateAdActivity through resultLauncher; its result callback then opens
     * MainActivity.
     */
    fun startLoadStimulateAd() {
        Log.d(TAG, "startLoadStimulateAd: ")
        StimulateAdActivity.startStimulateAdActivity(
            resultLauncher,
            this,
            "0311", true, false
        )
    }

    /**
     * Finishes the splash screen after starting MainActivity, so Back from MainActivity does not
     * return here.
     */
    fun startMainActivity() {
        startMainCount++
        Log.d(TAG, "startMainActivity: "+startMainCount)
        Log.d(TAG, "startMainActivity: ")
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * A non-empty "protocol" value is treated as prior consent; the dialog's OK button writes "ok"
     * under that key.
     */
    private fun checkProtocolAgreed() {
        //判断是否已经同意过了协议
        MainScope().launch(Dispatchers.IO) {
            if (MMKVUtils.getString("protocol").isNotEmpty()) {
                login()
            } else {
                withContext(Dispatchers.Main) {
                    showDialogProtocol()
                }
            }
        }
    }


    /**
     * Builds the consent dialog, which stays open until a button is used or Back is pressed twice
     * within two seconds. Cancel swaps it for a confirmation dialog, which can reopen this same
     * instance or close the activity.
     */
    fun showDialogProtocol() {
        dialogProtocol = object :
            BaseDialog<DialogProtocolBinding>(this, R.layout.dialog_protocol) {
            // Time of the last Back press in milliseconds; 0 means no press has been recorded yet.
            private var currentTime: Long = 0
            override fun initView() {
                val roundViewUtils =
                    RoundViewUtils(resources.getDimensionPixelOffset(R.dimen.dp_10))
                roundViewUtils.setRound(bindingDialog.dialogBg)
                setCanceledOnTouchOutside(false)
                val listener = View.OnClickListener {
                    if (it == bindingDialog.btnCancle) {
                        // The cancel dialog is shown before this one is dismissed; its OK button
                        // reopens this dialog through dialogProtocol.
                        showDialogProtocolCancel()
                        dismiss()
                    } else if (it == bindingDialog.btnOk) {
                        MMKVUtils.putString("protocol", "ok")
                        login()
                        dismiss()
                    }
                }
                bindingDialog.btnCancle.setOnClickListener(listener)
                bindingDialog.btnOk.setOnClickListener(listener)
                initTextView()
            }

            private fun initTextView() {
                val content = resources.getString(R.string.protocol_content)
                // Each bracketed title is 6 characters, so the spans cover index to index + 6. For
                // example, a title found at index 10 makes characters 10 to 15 clickable and red.
                // The string resource must contain both titles, because a -1 index would be passed
                // to setSpan.
                val indexUser = content.indexOf("《用户协议》")
                val indexPrivacy = content.indexOf("《隐私政策》")
                val ssb = SpannableString(content)
                val clickableSpanUserAgreement: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(this@SplashActivity, ProtocolActivity::class.java)
                        intent.putExtra(ProtocolActivity.TITLE, "用户协议")
                        startActivity(intent)
                    }
                }
                val clickableSpanPrivacyPolicy: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(this@SplashActivity, ProtocolActivity::class.java)
                        intent.putExtra(ProtocolActivity.TITLE, "隐私政策")
                        startActivity(intent)
                    }
                }
                // Each title gets a click span that opens ProtocolActivity with its own title,
                // plus a red colour span over the same range.
                ssb.setSpan(
                    clickableSpanUserAgreement,
                    indexUser,
                    indexUser + 6,
                    0
                )
                ssb.setSpan(
                    ForegroundColorSpan(Color.RED),
                    indexUser, indexUser + 6,
                    0
                )
                ssb.setSpan(
                    clickableSpanPrivacyPolicy,
                    indexPrivacy, indexPrivacy + 6,
                    0
                )
                ssb.setSpan(
                    ForegroundColorSpan(Color.RED),
                    indexPrivacy, indexPrivacy + 6,
                    0
                )
                bindingDialog.txContent.text = ssb
                // LinkMovementMethod is needed for the ClickableSpan handlers to receive taps.
                bindingDialog.txContent.movementMethod = LinkMovementMethod.getInstance()
            }

            override fun onBackPressed() {
                if (isShowing) {
                    // Back must be pressed twice within 2000 ms. Example: a press at t=1000 starts
                    // the timer; a press at t=2500 (1500 ms later) closes the dialog and the
                    // activity; a press at t=4000 instead (3000 ms later) just restarts the timer
                    // and shows the toast again.
                    if (currentTime == 0L) {
                        currentTime = System.currentTimeMillis()
                        Toast.makeText(
                            this@SplashActivity,
                            "再按一次返回键关闭对话框", Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        if (System.currentTimeMillis() - currentTime < 2000) {
                            dismiss()
                            this@SplashActivity.finish()
                        } else {
                            currentTime = System.currentTimeMillis()
                            Toast.makeText(
                                this@SplashActivity,
                                "再按一次返回键关闭对话框", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    super.onBackPressed()
                }
            }

            // 取消确认框与协议框共用返回键计时
            private fun showDialogProtocolCancel() {
                // Because the shared timer is not reset between dialogs, a Back press in the
                // consent dialog followed within two seconds by one in this dialog is enough to
                // close the activity.
                object : BaseDialog<DialogProtocolCancelBinding>(
                    this@SplashActivity,
                    R.layout.dialog_protocol_cancel
                ) {
                    override fun initView() {
                        val utils =
                            RoundViewUtils(resources.getDimensionPixelOffset(R.dimen.dp_10))
                        utils.setRound(bindingDialog.dialogBg)
                        setCanceledOnTouchOutside(false)
                        val listener = View.OnClickListener {
                            if (it == bindingDialog.btnCancle) {
                                dismiss()
                                // Dialog has no finish method, so this call goes to
                                // SplashActivity.finish and closes the splash screen.
                                finish()
                            } else if (it == bindingDialog.btnOk) {
                                // The same dialogProtocol instance is shown again rather than a
                                // new one being built.
                                dialogProtocol.show()
                                dismiss()
                            }
                        }
                        bindingDialog.btnCancle.setOnClickListener(listener)
                        bindingDialog.btnOk.setOnClickListener(listener)
                    }

                    override fun onBackPressed() {
                        if (isShowing) {
                            if (currentTime == 0L) {
                                currentTime = System.currentTimeMillis()
                                Toast.makeText(
                                    this@SplashActivity,
                                    "再按一次返回键关闭对话框", Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                if (System.currentTimeMillis() - currentTime < 2000) {
                                    dismiss()
                                    this@SplashActivity.finish()
                                } else {
                                    currentTime = System.currentTimeMillis()
                                    Toast.makeText(
                                        this@SplashActivity,
                                        "再按一次返回键关闭对话框", Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            super.onBackPressed()
                        }
                    }
                }.show()
            }
        }
        dialogProtocol.show()
    }

    /**
     * Handles the return from the all-files access settings page; granting access restarts
     * startDownLoad, and refusing closes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MANAGE_EXTERNAL_STORAGE) {
            if (Environment.isExternalStorageManager()) {
                startDownLoad()
            } else {
                showPermissionDeny()
            }
        }
    }

    /**
     * Routes each permission answer by request code: a granted storage request resumes the
     * download, a granted phone-state request resumes the login, and any denial closes the screen.
     * A denial with an empty grantResults array is treated the same way.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_MANAGE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownLoad()
            } else {
                showPermissionDeny()
            }
        } else if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownLoad()
            } else {
                showPermissionDeny()
            }
        } else if (requestCode == PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loginDetail()
            } else {
                showPermissionDeny()
            }
        }
    }

    /**
     * The toast uses the application context so it can still show after this activity finishes.
     */
    private fun showPermissionDeny() {
        Toast.makeText(
            MyApplication.instance, "权限被拒绝，即将退出软件",
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }


    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity;
        // the isInitialized check avoids an UninitializedPropertyAccessException when the dialog
        // was never built.
        if (::dialogProtocol.isInitialized&&dialogProtocol.isShowing) {
            dialogProtocol.dismiss()
        }
        super.onDestroy()
    }
}
