/*
 * Logs the received CollectionRequire under the fragment's TAG. A null value logs "null", and the
 * code is unused.
 */
package com.elvatix.eggluckybag.main.fragment

import android.util.Log
import com.quavavo.base_data.data.blindBox.response.CollectionRequire

class FragmentBlindBoxRequireLog(private val fragment: FragmentBlindBox) :
    Function2<CollectionRequire?, Int, Unit> {
    override fun invoke(require: CollectionRequire?, code: Int) {
        fragment.apply {
            Log.d(TAG, require.toString())
        }
    }
}
