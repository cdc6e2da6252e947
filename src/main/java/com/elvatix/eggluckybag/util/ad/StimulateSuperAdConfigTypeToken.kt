package com.elvatix.eggluckybag.util.ad

import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse

/**
 * Gives the Moshi adapter in StimulateSuperAd the Type for AdConfigResponse.
 */
class StimulateSuperAdConfigTypeToken  : TypeToken<AdConfigResponse>()
