package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.ToastUtil

object FragmentBlindBoxOpenToast:
        Function2<Int?, String?, Unit> {
        /**
         * Shows the message as given. The code p1 is ignored.
         */
        override fun invoke(p1: Int?, p2: String?) {
            //开盒失败，提示错误信息
            ToastUtil.showToast(p2)
        }

}
