/*
 * Fragment base that builds its binding and ViewModel from generic arguments by reflection. It
 * fires onLazyLoad once per created view, after the fragment resumes while not hidden.
 * setMenuVisibility caps the lifecycle at RESUMED or STARTED, so a fragment whose menu is hidden
 * stops at STARTED and its load waits.
 */
package com.quavavo.base_module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    var TAG = this.javaClass.simpleName

    lateinit var binding: VB
        protected set
    lateinit var viewModel: VM

    private var isViewCreated = false
    private var isFragmentVisible = false

    abstract fun onLazyLoad() // 这里开始加载数据

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Same rule as BaseVMActivity: the binding class comes first and the ViewModel class
        // second. The one-argument inflate does not attach the view to container.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // binding
        binding = (type[0] as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(this, layoutInflater) as VB
        // The ViewModel below is scoped to this fragment, not shared with the activity.
        // vm
        viewModel = ViewModelProvider(this).get(type[1] as Class<VM>)

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isViewCreated = true
        lazyLoad()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden){
            if (isAdded) {
                isFragmentVisible = true
                lazyLoad()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
    }

    /**
     * Trace: onViewCreated sets isViewCreated while isFragmentVisible is still false, so nothing
     * runs. onResume then sets it true and loads, and clears isViewCreated so later resumes skip
     * until a new view is created.
     */
    private fun lazyLoad() {
        if (isViewCreated && isFragmentVisible) {
            onLazyLoad()
            // 确保仅初始化一次
            isViewCreated = false
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Fragment 即将显示给用户
            parentFragmentManager.beginTransaction().setMaxLifecycle(this, Lifecycle.State.RESUMED).commit()
        } else {
            // Fragment 即将隐藏
            parentFragmentManager.beginTransaction().setMaxLifecycle(this, Lifecycle.State.STARTED).commit()
        }
    }

}
