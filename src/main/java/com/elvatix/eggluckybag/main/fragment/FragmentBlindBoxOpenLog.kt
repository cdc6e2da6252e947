package com.elvatix.eggluckybag.main.fragment

import android.util.Log
import com.quavavo.base_data.data.blindBox.response.CollectionResponse

class FragmentBlindBoxOpenLog(private val fragment: FragmentBlindBox):
    Function2<List<CollectionResponse>?, Int, Unit> {
    override fun invoke(p1: List<CollectionResponse>?, p2: Int) {
        fragment.apply {
            // A null list logs "null". The code p2 is unused.
            Log.d(TAG, p1.toString())
        }
    }

}
