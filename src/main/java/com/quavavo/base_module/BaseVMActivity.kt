/*
 * Activity base that reads its binding and ViewModel classes from the subclass's generic arguments
 * by reflection. It applies the same edge-to-edge window and inset padding as BaseActivity. A
 * launcher relaunch into an existing task finishes it before content is set or onViewInit runs.
 */
package com.quavavo.base_module

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.quavavo.base_module.util.BaseUtils
import java.io.IOException
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    var TAG = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen() // 调用全面屏设置

        // This works only when the concrete class directly extends this base with concrete types,
        // e.g. class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>. Index 0 is
        // then the binding class and index 1 the ViewModel class; any other shape makes the cast
        // or the lookups fail.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // binding
        // inflate is the generated static method, so the receiver passed to invoke is ignored.
        binding = (type[0] as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(this, layoutInflater) as VB
        // vm
        viewModel = ViewModelProvider(this).get(type[1] as Class<VM>)


        // 如果不是根Activity，并且包含启动Intent，则关闭该Activity
        if (!isTaskRoot) {
            val intentAction = intent.action
            // Matches a MAIN/LAUNCHER intent arriving in a task that already has a root activity.
            // The viewModel has been created by this point, but binding.root is never shown.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val statusInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, statusInsets.top, 0, BaseUtils.getNavigationBarHeight(this))
            WindowInsetsCompat.CONSUMED // 消费掉 insets，不再向下分发
        }
        // Reached only after setContentView, so binding and viewModel are both set here.
        onViewInit()
    }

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

    @Throws(IOException::class)
    abstract fun onViewInit()
}
