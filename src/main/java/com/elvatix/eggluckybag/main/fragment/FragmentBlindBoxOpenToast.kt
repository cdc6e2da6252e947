package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.ToastUtil

object FragmentBlindBoxOpenToast:
        Function2<Int?, String?, Unit> {
        /**
         * Shows the message as given. The code is ignored.
         */
        override fun invoke(code: Int?, message: String?) {
            //开盒失败，提示错误信息
            ToastUtil.showToast(message)
        }

}
