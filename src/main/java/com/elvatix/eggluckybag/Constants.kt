package com.elvatix.eggluckybag

import android.content.Context
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.ad.AdvertPolicyVO
import com.quavavo.base_data.data.ad.TimeRuleConfig
import com.quavavo.base_module.util.mmkv.MMKVUtils

object Constants {
    /**
     * WindMill app id, handed to the SDK and to every network's init config.
     */
    const val app_id = "YOUR_WINDMILL_APP_ID"

    /**
     * Stores a default ad config under "AdConfigResponse" when none is cached yet, so the ad
     * helpers can read one before /api/channel_config has answered; a cached config is kept.
     */
    fun loadDefaultAdSetting(context: Context) {
        if (MMKVUtils.getString("AdConfigResponse").isNotEmpty()) return
        val policyInfo = AdvertPolicyVO("", "", "", "", "", "", "", "", "", "", "", "")
        val adConfig = AdConfigResponse(
            1, 1, "9", 0, 0, policyInfo, 0, 1, 1, TimeRuleConfig("23:59:59", "00:00:00")
        )
        MMKVUtils.putString(
            "AdConfigResponse",
            MoshiUtils.moshiBuild.adapter<Any>(object : TypeToken<AdConfigResponse>() {}.type)
                .toJson(adConfig) ?: ""
        )
    }
}
