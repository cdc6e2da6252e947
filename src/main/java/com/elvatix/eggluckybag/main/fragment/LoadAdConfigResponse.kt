/*
 * Reads the cached ad config JSON from MMKV under "AdConfigResponse" and parses it with Moshi.
 */
package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.MoshiUtils
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils

internal fun loadAdConfigResponse(): AdConfigResponse {
    val config = MMKVUtils.getString("AdConfigResponse")
    val adapter = MoshiUtils.moshiBuild.adapter<AdConfigResponse>(AdConfigResponseType().type)
    // The !! throws when the adapter yields null.
    return adapter.fromJson(config)!!
}
