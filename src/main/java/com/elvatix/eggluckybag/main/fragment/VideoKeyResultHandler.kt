package com.elvatix.eggluckybag.main.fragment

import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.net.Result

internal class VideoKeyResultHandler(
    private val fragment: FragmentBlindBox,
) : (Result<CollectionResponse>) -> Unit {
    override fun invoke(it: Result<CollectionResponse>) {
        // Only a success callback is registered; this class attaches nothing else.
        it.setOnSuccess(VideoKeyCollectionHandler(fragment))
    }
}
