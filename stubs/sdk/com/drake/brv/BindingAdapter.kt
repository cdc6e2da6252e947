// Stand-in for the BRV library, which no registry serves: a RecyclerView adapter whose item layout
// is chosen by the model's class (addType) and whose rows are bound through data binding.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class → chooser of the item layout; the layout id is the item view type. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickers = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var items: MutableList<Any?>? = null

    /** Rows of the model class [M] use [layout]. */
    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    /** Rows of the model class [M] use the layout [block] returns (receiver: the model, argument: the position). */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M : Any> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.javaObjectType] = block as Any?.(Int) -> Int
    }

    /** Runs [block] each time a row is bound. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs [block] (argument: the clicked view's id) when a view with one of [ids] in a row is clicked. */
    fun onClick(vararg ids: Int, block: BindingViewHolder.(Int) -> Unit) {
        for (id in ids) clickers[id] = block
    }

    /** The rows' models. Assigning replaces them all and redraws the list. */
    var models: List<Any?>?
        get() = items
        set(value) {
            items = value?.toMutableList()
            notifyDataSetChanged()
        }

    /** Appends [more] after the current rows. */
    internal fun addModels(more: List<Any?>?) {
        if (more.isNullOrEmpty()) return
        val list = items ?: mutableListOf<Any?>().also { items = it }
        val start = list.size
        list.addAll(more)
        notifyItemRangeInserted(start, more.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = items!![position] as M

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = items!![position]
        val chooser = model?.let { typePool[it.javaClass] }
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No addType for model ${model?.javaClass?.name} at position $position")
        return model.chooser(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // A data-binding layout's root carries the tag "layout/<name>_0": bind it so getBinding finds it.
        if ((view.tag as? String)?.startsWith("layout/") == true) DataBindingUtil.bind<ViewDataBinding>(view)
        val holder = BindingViewHolder(view)
        for ((id, block) in clickers) {
            view.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = items!![position]
        onBind?.invoke(holder)
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null

        val context: Context get() = itemView.context

        /** The model of the row this holder shows. */
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The row's data binding (item layouts are data-binding layouts). */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBinding(): B {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(itemView)
                ?: DataBindingUtil.bind<ViewDataBinding>(itemView)
                ?: throw IllegalStateException("The item layout is not a data-binding layout")
            return binding as B
        }
    }
}
