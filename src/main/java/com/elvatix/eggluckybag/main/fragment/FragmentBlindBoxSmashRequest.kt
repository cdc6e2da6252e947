/*
 * Suspending wrapper that returns the view model's golden-egg smash response.
 */
package com.elvatix.eggluckybag.main.fragment

import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.net.BaseResponse

internal suspend fun FragmentBlindBox.requestSmashGoldenEgg(): BaseResponse<CollectionResponse> =
    viewModel.smashGoldenEgg()
