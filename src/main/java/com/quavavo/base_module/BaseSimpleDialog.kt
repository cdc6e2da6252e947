/*
 * Holds a context and a layout id for a dialog whose subclass supplies its data binding through
 * getBinding.
 */
package com.quavavo.base_module

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * @Description: ---base Dialog
 */
abstract class BaseSimpleDialog<T: ViewDataBinding>(val context: Context, @LayoutRes val layoutId: Int) {
    abstract fun getBinding(): T
}
