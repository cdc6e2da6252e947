/*
 * Extension on FragmentBlindBox that submits a watch-video request of type "normal" through its
 * viewModel and returns the server response.
 */
package com.elvatix.eggluckybag.main.fragment

import com.quavavo.base_data.data.blindBox.request.SeeVideoRequest
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.net.BaseResponse

suspend fun FragmentBlindBox.seeVideoNormal(): BaseResponse<CollectionResponse> {
    return viewModel.seeVideo(SeeVideoRequest("normal"))
}
