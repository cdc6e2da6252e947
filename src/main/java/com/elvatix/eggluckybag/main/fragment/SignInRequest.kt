package com.elvatix.eggluckybag.main.fragment

import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.net.BaseResponse

/**
 * Sign-in request passed to the flow-based request helper.
 */
internal suspend fun FragmentBlindBox.requestSignIn(): BaseResponse<CollectionResponse> {
    // Callers must be in a coroutine; the view model's response is returned as is.
    return viewModel.signIn()
}
