package com.elvatix.eggluckybag.main.fragment

import android.util.Log
import com.quavavo.base_data.data.blindBox.response.CollectionResponse

class FragmentBlindBoxOpenLog(private val fragment: FragmentBlindBox):
    Function2<List<CollectionResponse>?, Int, Unit> {
    override fun invoke(list: List<CollectionResponse>?, code: Int) {
        fragment.apply {
            // A null list logs "null". The code is unused.
            Log.d(TAG, list.toString())
        }
    }

}
