/*
 * Base RecyclerView adapter that holds an optional item click listener. Callers set it through
 * myOnItemClickListener, and subclasses read the protected field to report clicks.
 */
package com.quavavo.base_module.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<VH : RecyclerView.ViewHolder>(context: Context) :
    RecyclerView.Adapter<VH>() {


    protected var onItemClickListener: OnItemClickListener? = null

    /**
     * Public accessor over the protected field. Setting null leaves subclasses with no listener to
     * call.
     */
    var myOnItemClickListener: OnItemClickListener?
        get() = onItemClickListener
        set(onItemClickListener) {
            this.onItemClickListener = onItemClickListener
        }



    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

}
