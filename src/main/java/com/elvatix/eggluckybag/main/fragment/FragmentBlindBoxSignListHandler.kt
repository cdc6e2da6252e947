/*
 * On a successful sign-list result, copies the data into a mutable list and opens the fragment's
 * sign dialog; the !! throws if success arrives with null data.
 */
package com.elvatix.eggluckybag.main.fragment

import com.quavavo.base_data.data.eden.response.SignResponse
import com.quavavo.base_module.net.Result

internal class FragmentBlindBoxSignListHandler(
    private val blindBox: FragmentBlindBox,
) : Function1<Result<List<SignResponse>>, Unit> {
    override fun invoke(result: Result<List<SignResponse>>) {
        result.setOnSuccess { data, _ ->
            blindBox.showSignDialog(signList = data!!.toMutableList())
        }
    }
}
