// Stand-in for the BRV library, which no registry serves: a SmartRefreshLayout that pages a
// BindingAdapter list (index, onRefresh/onLoadMore, addData) and shows an empty-state view.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.util.SmartUtil

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /** The page being loaded: 1 on refresh, one more on each load-more. */
    var index = 1

    /**
     * The layout shown by [showEmpty]. Taken from the XML attribute `app:empty_layout` when the
     * app's resources declare it (`<attr name="empty_layout" format="reference"/>`).
     */
    @LayoutRes
    var emptyLayout: Int = 0

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var emptyBlock: ((View, Any?) -> Unit)? = null
    /** Holds the content (the list) and, once shown, the empty view. */
    private var stateFrame: FrameLayout? = null
    private var emptyView: View? = null

    init {
        val attr = context.resources.getIdentifier("empty_layout", "attr", context.packageName)
        if (attrs != null && attr != 0) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            emptyLayout = a.getResourceId(0, 0)
            a.recycle()
        }
    }

    override fun onFinishInflate() {
        // Wrap the content child (as SmartRefreshLayout would pick it) in a frame that can also hold
        // the empty view; the wrapped list keeps its id and stays reachable by findViewById.
        val children = (0 until childCount).map { getChildAt(it) }
        val content = children.firstOrNull { SmartUtil.isContentView(it) }
            ?: children.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(at)
            val frame = FrameLayout(context)
            frame.addView(content, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(frame, at, params)
            stateFrame = frame
        }
        super.onFinishInflate()
    }

    /**
     * [block] loads page [index] (reset to 1 first) on pull-down, [autoRefresh] and [refresh]; with no
     * [onLoadMore] block it also loads the next page on pull-up.
     */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { startRefresh() }
        setOnLoadMoreListener { loadNext() }
        return this
    }

    /** [block] loads page [index] (one more than the last) on pull-up. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        setOnLoadMoreListener { loadNext() }
        return this
    }

    /** [block] runs each time the empty view is shown, with the view and the tag given to [showEmpty]. */
    fun onEmpty(block: (View, Any?) -> Unit): PageRefreshLayout {
        emptyBlock = block
        return this
    }

    /** Same, for a block without parameters (`onEmpty { }`); its receiver is the empty view. */
    fun onEmpty(block: View.() -> Unit): PageRefreshLayout = onEmpty { view, _ -> view.block() }

    private fun loadNext() {
        index++
        (loadMoreBlock ?: refreshBlock)?.invoke(this)
    }

    private fun startRefresh() {
        index = 1
        refreshBlock?.invoke(this)
    }

    /** Loads page 1 now: the refresh block runs at once, without the pull-down animation. */
    override fun autoRefresh(): Boolean {
        startRefresh()
        return true
    }

    /** Loads page 1 again. */
    fun refresh() {
        startRefresh()
    }

    /**
     * Puts a loaded page into the list: page 1 replaces the models, later pages are appended.
     * An empty page 1 shows the empty view. [hasMore] (run after the models are set) tells whether
     * another page can be loaded.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        hasMore: PageRefreshLayout.() -> Boolean = { true }
    ) {
        val target = adapter ?: findList()?.bindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView set up with a BindingAdapter")
        if (index == 1) target.models = data else target.addModels(data)
        if (index == 1 && data.isNullOrEmpty()) {
            showEmpty()
        } else {
            if (index == 1) showContent()
            finish(true, hasMore())
        }
    }

    /** Ends the running refresh or load-more; with [hasMore] false the footer reports no more data. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(0, success, !hasMore)
            RefreshState.Loading -> finishLoadMore(0, success, !hasMore)
            else -> Unit
        }
        setNoMoreData(!hasMore)
    }

    /** Ends the refresh and shows the empty view in place of the list, then runs the [onEmpty] block on it. */
    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        val frame = stateFrame ?: return
        if (emptyLayout == 0) return
        val view = emptyView ?: LayoutInflater.from(context).inflate(emptyLayout, frame, false).also {
            frame.addView(it)
            emptyView = it
        }
        for (i in 0 until frame.childCount) frame.getChildAt(i).visibility = if (frame.getChildAt(i) === view) VISIBLE else GONE
        emptyBlock?.invoke(view, tag)
    }

    /** Shows the list again in place of the empty view. */
    fun showContent() {
        val frame = stateFrame ?: return
        for (i in 0 until frame.childCount) frame.getChildAt(i).visibility = if (frame.getChildAt(i) === emptyView) GONE else VISIBLE
    }

    /** The first RecyclerView in the content. */
    private fun findList(): RecyclerView? {
        val queue = ArrayDeque<View>()
        queue.add(stateFrame ?: this)
        while (queue.isNotEmpty()) {
            val view = queue.removeFirst()
            if (view is RecyclerView) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) queue.add(view.getChildAt(i))
        }
        return null
    }
}
