/*
 * Receives WeChat SDK results in a transparent activity and turns a successful login authorization
 * into an account bind. Each incoming intent, from onCreate or onNewIntent, is passed to
 * MyApplication.wxApi.handleIntent, which calls back onReq or onResp. onResp hands the
 * authorization code to getUserData. getUserData calls the bind service on the IO dispatcher, then
 * on the main thread stores the account data in MMKV, notifies both LiveData buses and closes the
 * activity.
 */
package com.elvatix.eggluckybag.wxapi

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.elvatix.eggluckybag.MyApplication
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.eden.request.WeChatRequest
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.LiveDataSingleLiveEventBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These window settings make the activity transparent and draw it behind the system bars,
        // so it shows nothing of its own while the SDK result is handled.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        // isNavigationBarContrastEnforced exists only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        window.navigationBarColor = Color.TRANSPARENT
        MyApplication.wxApi.handleIntent(intent,this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // first started the activity.
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Log.d("Fire", "onReq: $req")
    }

    /**
     * wx通过intent传递data
     */
    override fun onResp(resp: BaseResp?) {
        println("Fire onResp: ${resp?.errCode} ")
        // Other error codes are ignored; a denial or cancel closes this activity, as does a successful bind.
        when(resp?.errCode){
            BaseResp.ErrCode.ERR_OK ->{
                // Only an authorization response leads to a bind; any other successful response
                // leaves the activity open.
                if(ConstantsAPI.COMMAND_SENDAUTH == resp?.type){
                    val authResp = resp as SendAuth.Resp
                    println("Fire code=${authResp.code}")
                    getUserData(authResp.code)
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED ->{
                //被拒绝,需提醒用户
                ToastUtil.showToast("被拒绝")
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL ->{
                //取消退出
                ToastUtil.showToast("取消退出")
                finish()
            }
        }
    }

    private fun getUserData(respCode: String) {
        MainScope().launch(Dispatchers.IO) {
            // The IO dispatcher keeps the network call off the main thread, and each UI step
            // afterwards switches back with withContext(Dispatchers.Main).
            var data = try {
                UserRepository.headerAccountCodeService.bindWeChat(
                    WeChatRequest(
                        respCode
                    )
                )
            } catch (e: Exception) {
                Log.e("Fire", "getUserData: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@WXEntryActivity, "绑定失败", Toast.LENGTH_SHORT).show()
                    finish()
                }
                // return@launch gives the catch branch the type Nothing, so data below always
                // holds a response.
                return@launch
            }
            withContext(Dispatchers.Main) {
                // Only code 200 counts as success; any other code shows data.msg as a toast and
                // leaves the activity open.
                if (data.code == 200) {
                    MMKVUtils.putString("account_code", data.data?.accountCode)
                    // Missing coin counts are stored as 0, while the account code is stored as it
                    // comes and may be null.
                    MMKVUtils.putInt("gold_coin", data.data?.goldCoins ?: 0)
                    MMKVUtils.putInt("fu_coin", data.data?.fuCoins ?: 0)
                    val moshiAdapter =
                        MoshiUtils.getMoshiBuild()
                            .adapter<LoginResponse>(object : TypeToken<LoginResponse>() {}.type)
                    // The whole response is kept as JSON under user_data, and a null from toJson
                    // is stored as an empty string.
                    MMKVUtils.putString("user_data", moshiAdapter.toJson(data.data) ?: "")
                    // The shared counter is pre-incremented, so each bind posts a new value, e.g.
                    // 3 after 2.
                    LiveDataBus.with("User_Bind_Change", Int::class.java).value =
                        ++LiveDataBus.User_Bind_Change_Value
                    // The close request goes through the single-event bus, only while a settings
                    // screen observes it (else it would close the next one); postValue delivers it
                    // asynchronously.
                    LiveDataSingleLiveEventBus.with("close", Boolean::class.java).run { if (hasObservers()) postValue(true) }
                    finish()
                } else {
                    Toast.makeText(this@WXEntryActivity, data.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
