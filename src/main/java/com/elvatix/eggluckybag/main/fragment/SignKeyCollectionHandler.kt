/*
 * Logs a successful sign-in response, shows it in a dialog, then reloads the task list.
 */
package com.elvatix.eggluckybag.main.fragment

import android.util.Log
import com.quavavo.base_data.data.blindBox.response.CollectionResponse

internal class SignKeyCollectionHandler(
    private val fragment: FragmentBlindBox,
) : (CollectionResponse?, Int) -> Unit {
    override fun invoke(response: CollectionResponse?, status: Int) {
        Log.d(fragment.TAG, "signKey: $response")
        // The non-null assertion throws on a null response, so the task list reloads only after a
        // dialog is shown.
        fragment.showDialog(response!!)
        fragment.getTaskList()
    }
}
