package com.elvatix.eggluckybag.main.fragment

import android.util.Log
import com.quavavo.base_data.data.blindBox.response.CollectionResponse

internal class VideoKeyCollectionHandler(
    private val fragment: FragmentBlindBox,
) : (CollectionResponse?, Int) -> Unit {
    override fun invoke(response: CollectionResponse?, status: Int) {
        Log.d(fragment.TAG, "videoKey:${response}: ")
        // response!! throws on a null response, so getTaskList only runs once a dialog is shown.
        fragment.showDialog(response!!)
        fragment.getTaskList()
    }
}
