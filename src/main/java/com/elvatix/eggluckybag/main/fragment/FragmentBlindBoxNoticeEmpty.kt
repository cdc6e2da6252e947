/*
 * Notice-load error callback; it ignores code and message and does nothing.
 */
package com.elvatix.eggluckybag.main.fragment

object FragmentBlindBoxNoticeEmpty:
        Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, message: String?) {
            //跑马灯接口加载错误时不做处理
        }

    }
