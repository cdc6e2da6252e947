/*
 * Shows the server's message as a toast and ignores the code.
 */
package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.ToastUtil

internal object FragmentBlindBoxDrawCoinsToast : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        ToastUtil.showToast(message)
    }
}
