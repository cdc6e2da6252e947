/*
 * Shows a short, centred custom toast whose text view is inflated with the application context, so
 * it can be called without an Activity.
 */
package com.elvatix.eggluckybag.util

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.elvatix.eggluckybag.MyApplication
import com.elvatix.eggluckybag.R

object ToastUtil {
    /**
     * 自定义 Toast
     */
    fun showToast(content: Any?){
        // 获取吐司View
        val view = LayoutInflater.from(MyApplication.instance).inflate(
            R.layout.layout_toast_bg,
            null
        )
        // The layout's root view must be a TextView, or this cast throws ClassCastException; null
        // content sets null text, which shows as empty.
        val contentView: TextView = view as TextView
        contentView.text = content?.toString()
        // 创建Toast
        val toast = Toast(MyApplication.instance)
        //设置吐司显示的位置  CENTER是居中显示
        toast.setGravity(Gravity.CENTER, 0, 0)
        //设置吐司的显示时长  这里Toast.LENGTH_SHORT，Toast.LENGTH_LONG
        toast.duration = Toast.LENGTH_SHORT
        //设置吐司显示的相关布局
        toast.view = contentView
        toast.show()
    }
}
