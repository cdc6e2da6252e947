/*
 * Fragment base that inflates its data-binding layout lazily, once per instance. It triggers
 * onLazyLoad from onAttach and, when already added, caps its own lifecycle at STARTED.
 */
package com.quavavo.base_module

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

abstract class BaseFragment<T : ViewDataBinding>() : Fragment() {
    var TAG = this.javaClass.simpleName

    abstract fun getLayoutRes(): Int

    private var isFragmentVisible = false

    /**
     * Built on first access through requireContext, so touching it before attach throws; a later
     * onCreateView returns this same root again.
     */
    val bindingFragment: T by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(requireContext()), getLayoutRes(), null, false)
    }

    open override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        bindingFragment.lifecycleOwner = viewLifecycleOwner
        return bindingFragment.root;
    }


    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun onLazyLoad()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setMaxLifecycleState(Lifecycle.State.STARTED)
        isFragmentVisible = true
        // Runs on every attach, before onCreateView, so the view may not exist yet;
        // bindingFragment can still be read because attach has supplied a context.
        onLazyLoad()
    }

    private fun setMaxLifecycleState(state: Lifecycle.State) {
        if (isAdded) { // 检查Fragment是否附加到Activity
            parentFragmentManager.beginTransaction().setMaxLifecycle(this, state).commit()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
    }
}
