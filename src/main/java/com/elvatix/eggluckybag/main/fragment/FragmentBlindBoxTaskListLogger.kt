/*
 * Logs the message at debug level under the fragment's TAG; a null message logs the text "null".
 */
package com.elvatix.eggluckybag.main.fragment

import android.util.Log

internal class FragmentBlindBoxTaskListLogger(
    private val blindBox: FragmentBlindBox,
) : Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, message: String?) {
        Log.d(blindBox.TAG, message.toString())
    }
}
