package com.elvatix.eggluckybag.main.fragment

import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.net.Result

internal class SignKeyResultHandler(
    private val fragment: FragmentBlindBox,
) : (Result<CollectionResponse>) -> Unit {
    override fun invoke(it: Result<CollectionResponse>) {
        // Registers only the sign-key success callback; nothing else is attached.
        it.setOnSuccess(SignKeyCollectionHandler(fragment))
    }
}
