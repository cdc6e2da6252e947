/*
 * Binds a fixed list of prizes to RecyclerView rows. Each row shows the prize picture, loaded by
 * Glide, and a progress count. The list is read by position and never changed here.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ItemEggTopBinding
import com.quavavo.base_data.data.egg.MyPrizeResponse

class MyPrizeAdapter(private val myPrizeList: List<MyPrizeResponse>) :
    RecyclerView.Adapter<MyPrizeAdapter.MyPrizeViewHolder>() {

    inner class MyPrizeViewHolder(private val binding: ItemEggTopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MyPrizeResponse) {
            Glide.with(binding.root.context)
                .load(data.picture)
                .into(binding.imgContent)
            // Shows completed over total tasks; for example, 3 completed out of 5 gives 3/5.
            binding.txNum.text= "${data.completedTask}/${data.totalTask}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPrizeViewHolder {
        val binding = DataBindingUtil.inflate<ItemEggTopBinding>(
            LayoutInflater.from(parent.context), R.layout.item_egg_top, parent, false
        )
        return MyPrizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyPrizeViewHolder, position: Int) {
        holder.bind(myPrizeList[position])
    }

    /**
     * The row count follows the list passed in, so an empty list shows no rows.
     */
    override fun getItemCount() = myPrizeList.size
}
