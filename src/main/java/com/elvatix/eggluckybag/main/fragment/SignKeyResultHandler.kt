/*
 * Routes a sign-in result: success goes to SignKeyCollectionHandler for the dialog and task
 * refresh, and failure shows the message as a toast.
 */
package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.ToastUtil
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.net.Result

internal class SignKeyResultHandler(
    private val fragment: FragmentBlindBox,
) : (Result<CollectionResponse>) -> Unit {
    override fun invoke(result: Result<CollectionResponse>) {
        // A refused sign-in shows the server's message.
        result.setOnSuccess(SignKeyCollectionHandler(fragment))
        // The first callback argument is ignored here.
        result.setOnFail { _, msg -> ToastUtil.showToast(msg) }
    }
}
