/*
 * Sends ad events to the server in the background. Each log record combines the caller's ad
 * details with the account code, channel and user data stored in MMKV.
 */
package com.elvatix.eggluckybag.util.ad

import android.util.Log
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.ad.AdLogData
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdNetHelper {
    /**
     * Shared mutable state that goes into every report. It is read when the coroutine builds the
     * record, not when sendAdState is called, and it stays 0 until something sets it.
     */
    var policyId: Int = 0

    /**
     * 上报广告状态
     */

    fun sendAdState(
        adKey: String,
        action: Int,
        adType: Int,
        ecpm: Int = 0,
        trueLeagueCodeId: String? = null,
        leagueCodeId: String,
        remark: String? = null
    ) {
        // A new MainScope is used, so the report is not tied to any screen's lifetime. The work
        // runs on IO; a failed report (no network, no cached user) is only logged.
        MainScope().launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("AdNetHelper", "sendAdState: ${e.message}") }) {
            // Parses the cached login JSON into a LoginResponse. If it parses to null, userData!!
            // below throws, the handler above logs the error, and no report is sent.
            val readString = MMKVUtils.getString("user_data")
            val userData = MoshiUtils.moshiBuild
                .adapter<LoginResponse>(object : TypeToken<LoginResponse>() {}.type)
                .fromJson(readString)
            // ecpm defaults to 0 and the nullable ids and remark pass through unchanged. A missing
            // registerTime is sent as an empty string.
            UserRepository.headerAdService.advertLog(
                AdLogData(
                    MMKVUtils.getString("account_code"),
                    userData!!.id.toString(),
                    action,//行为类型
                    adKey,
                    adType, 100001, policyId,
                    MMKVUtils.getString("Channel"),
                    ecpm,
                    leagueCodeId,
                    trueLeagueCodeId,
                    7,
                    1,
                    "9",
                    remark,
                    userData.registerTime ?: ""
                )
            )
        }
    }

}
