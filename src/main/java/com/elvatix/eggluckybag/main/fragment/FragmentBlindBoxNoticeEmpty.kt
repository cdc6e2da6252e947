package com.elvatix.eggluckybag.main.fragment

object FragmentBlindBoxNoticeEmpty:
        Function2<Int?, String?, Unit> {
        /**
         * Shared stateless object. Both the code and the message are discarded.
         */
        override fun invoke(p1: Int?, p2: String?) {
            //跑马灯接口加载错误时不做处理
        }

    }
