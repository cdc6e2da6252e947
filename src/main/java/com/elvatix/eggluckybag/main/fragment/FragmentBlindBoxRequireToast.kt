package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.ToastUtil

object FragmentBlindBoxRequireToast :
        Function2<Int?, String?, Unit> {
        override fun invoke(p1: Int?, p2: String?) {
            // Only the message is shown. The code p1 is ignored.
            ToastUtil.showToast(p2)
        }

    }
