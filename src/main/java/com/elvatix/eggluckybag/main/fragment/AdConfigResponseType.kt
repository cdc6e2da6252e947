/*
 * Supplies the AdConfigResponse type that loadAdConfigResponse passes to Moshi.
 */
package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse

class AdConfigResponseType : TypeToken<AdConfigResponse>()
