// Stand-in for the BRV library, which no registry serves: RecyclerView helpers (layout managers,
// divider, adapter setup and models) that the app chains as `rv.linear().divider(..).setup { }`.
package com.drake.brv.utils

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** Sets a linear layout manager; with [scrollEnabled] false the list does not scroll. */
fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true
): RecyclerView {
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

/** Sets a grid layout manager of [spanCount] columns (or rows); with [scrollEnabled] false the list does not scroll. */
fun RecyclerView.grid(
    spanCount: Int = 1,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true
): RecyclerView {
    layoutManager = object : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

/** Draws [drawable] between rows, along the layout manager's orientation. */
fun RecyclerView.divider(@DrawableRes drawable: Int): RecyclerView {
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
    val decoration = DividerItemDecoration(context, orientation)
    ContextCompat.getDrawable(context, drawable)?.let { decoration.setDrawable(it) }
    addItemDecoration(decoration)
    return this
}

/** Creates a [BindingAdapter], configures it with [block] and sets it as this list's adapter. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/** The [BindingAdapter] this list was set up with. */
internal val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw IllegalStateException("RecyclerView has no BindingAdapter: call setup { } first")

/** The models of the list's [BindingAdapter]; assigning replaces them and redraws the list. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    @JvmName("assignModels")
    set(value) {
        bindingAdapter.models = value
    }

/** Same as assigning [models]. */
fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
