package com.elvatix.eggluckybag.main.fragment

import android.util.Log
import com.quavavo.base_data.data.blindBox.response.CollectionResponse

internal class VideoKeyCollectionHandler(
    private val fragment: FragmentBlindBox,
) : (CollectionResponse?, Int) -> Unit {
    override fun invoke(it: CollectionResponse?, status: Int) {
        Log.d(fragment.TAG, "videoKey:${it}: ")
        // it!! throws on a null response, so getTaskList only runs once a dialog is shown.
        fragment.showDialog(it!!)
        fragment.getTaskList()
    }
}
