/*
 * Suspending wrapper that returns the view model's sign-list response.
 */
package com.elvatix.eggluckybag.main.fragment

import com.quavavo.base_data.data.eden.response.SignResponse
import com.quavavo.base_module.net.BaseResponse

internal suspend fun FragmentBlindBox.requestSignList(): BaseResponse<List<SignResponse>> =
    viewModel.signList()
