/*
 * LiveData that gives each set value to one observer callback: setValue raises a pending flag, and
 * the wrapping observer atomically clears the flag before it delivers the value.
 */
package com.quavavo.base_module.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 仅发送一次值的LiveData
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * 空值调用这个方法，用来通知事件
     */
    fun call() {
        // Fires the event with a null value, so observers must accept null.
        value = null
    }
}
