/*
 * Base activity that draws behind transparent status and navigation bars, inflates the subclass's
 * data-binding layout and pads the root so content clears the bars. onCreate does the window setup
 * first, then sets the content, then adds the insets listener, and calls onViewInit last.
 */
package com.quavavo.base_module

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quavavo.base_module.util.BaseUtils

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: T

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Holds the runtime subclass's simple name, so logs name the concrete activity.
     */
    var TAG = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen() // 调用全面屏设置
        // binding is assigned here, before onViewInit, so subclasses can use it there; reading it
        // earlier throws because it is lateinit.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this

        // Each insets pass replaces all four paddings: left and right become 0, top the status-bar
        // height, and bottom the value from BaseUtils.getNavigationBarHeight. Any padding set on
        // the layout's root is lost.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val statusInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            // 设置 root 视图的顶部内边距为状态栏的高度，同时设置底部内边距为导航栏的高度
            v.setPadding(0, statusInsets.top, 0, BaseUtils.getNavigationBarHeight(this))

            WindowInsetsCompat.CONSUMED // 消费掉 insets，不再向下分发
        }

        onViewInit()
    }

    /**
     * Turning off decor fitting means the window reserves no space for the system bars, which is
     * why onCreate adds the insets padding.
     */
    private fun setFullscreen() {
        // 设置状态栏颜色为透明等
        window.statusBarColor = Color.TRANSPARENT

        // 设置布局是否延伸到状态栏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景颜色为透明色

        requestWindowFeature(Window.FEATURE_NO_TITLE)    //隐藏标题、在setContentView前使用
        supportActionBar?.hide() // 隐藏标题栏
        setNavigationStatusColor()
    }

    // 设置导航栏颜色为透明
    private fun setNavigationStatusColor() {
        // 关闭导航栏对比度强制 && 透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        window.navigationBarColor = Color.TRANSPARENT
    }

    abstract fun onViewInit()

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)

    }

}
