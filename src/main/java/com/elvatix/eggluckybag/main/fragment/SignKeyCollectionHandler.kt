package com.elvatix.eggluckybag.main.fragment

import android.util.Log
import com.quavavo.base_data.data.blindBox.response.CollectionResponse

internal class SignKeyCollectionHandler(
    private val fragment: FragmentBlindBox,
) : (CollectionResponse?, Int) -> Unit {
    override fun invoke(it: CollectionResponse?, status: Int) {
        Log.d(fragment.TAG, "signKey: $it")
        // A null response throws here, so the task list is refreshed only after showDialog.
        fragment.showDialog(it!!)
        fragment.getTaskList()
    }
}
