/*
 * Full-screen dialog that inflates a data-binding layout in its constructor and gives the window a
 * transparent background, full size and resize-on-keyboard behaviour. It then calls initView;
 * bindingDialog and getBinding return the same binding.
 */
package com.quavavo.base_module

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * @Description: ---base 全屏 Dialog
 */
abstract class BaseDialog<T : ViewDataBinding>(context: Context, @LayoutRes private val layoutResId: Int) :
    Dialog(context, R.style.FullScreenDialogStyle) {

    lateinit var bindingDialog: T

    init {
        bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, null, false)
        setContentView(bindingDialog.root)

        // 可以在这里统一设置
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // initView runs inside this constructor, so the subclass's own property initializers have
        // not run yet when it is called.
        initView()
    }

    abstract fun initView()

    fun getBinding(): T {
        return bindingDialog
    }
}
