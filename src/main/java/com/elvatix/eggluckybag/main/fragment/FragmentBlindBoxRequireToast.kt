package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.ToastUtil

object FragmentBlindBoxRequireToast :
        Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, message: String?) {
            // Only the message is shown. The code is ignored.
            ToastUtil.showToast(message)
        }

    }
