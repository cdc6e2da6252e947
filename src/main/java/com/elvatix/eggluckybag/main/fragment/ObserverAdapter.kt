/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so adapters around the same function count as one observer.
 */
package com.elvatix.eggluckybag.main.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 自定义的Observer适配器
internal class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate matches, not only
     * ObserverAdapter instances.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
