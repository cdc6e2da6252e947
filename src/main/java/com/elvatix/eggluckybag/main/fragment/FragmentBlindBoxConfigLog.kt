package com.elvatix.eggluckybag.main.fragment

import android.util.Log

class FragmentBlindBoxConfigLog(private val fragment: FragmentBlindBox) :
    Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, message: String?) {
        fragment.apply {
            // Logs only the message, so a null message logs "null". The code is dropped.
            Log.d(TAG, "$message")
        }
    }

}
