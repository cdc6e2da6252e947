/*
 * A ConstraintLayout that never intercepts touch events, so each gesture goes on to its child
 * views instead of being taken by the layout itself.
 */
package com.elvatix.eggluckybag.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class MyConstrainLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr)  {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false // 返回false表示不拦截触摸事件，事件将继续向下分发
    }
}
