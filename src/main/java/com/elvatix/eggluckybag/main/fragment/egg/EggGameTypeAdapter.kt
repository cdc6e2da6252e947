/*
 * Shows selectable game-type chips, one per ClassifyResponse, styled from each item's isSelected
 * flag. A tap moves that flag on the shared dataList, rebinds the old and new rows, stores the new
 * index and then tells the SelectListener.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ItemEggGameTypeBinding
import com.quavavo.base_data.data.shop.ClassifyResponse

class EggGameTypeAdapter(private val context: Context , private val dataList:List<ClassifyResponse>) : RecyclerView.Adapter<EggGameTypeAdapter.ViewHolder>() {
    /**
     * Must be set through setSelectListener before any chip is tapped, because the click handler
     * calls it without a check.
     */
    private lateinit var selectListener :SelectListener
    /**
     * Index whose flag the next tap clears, starting at 0. Example: with item 0 selected, tapping
     * item 3 clears item 0, sets item 3, rebinds rows 0 and 3, then stores 3.
     */
    var selectPosition = 0
    inner class ViewHolder(private val binding: ItemEggGameTypeBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(gameType: ClassifyResponse, position: Int){
            binding.tx.text = gameType.title
            // The position is kept on the view's tag so the click handler reads the index this row
            // was last bound with.
            binding.tx.tag = position
            binding.tx.setOnClickListener{
                val newPosition = it.tag as Int
                dataList[selectPosition].isSelected = false
                dataList[newPosition].isSelected = true
                notifyItemChanged(selectPosition)
                notifyItemChanged(newPosition)
                selectPosition = newPosition
                selectListener.selectGameType(it)
            }
            // Both branches set the background and text colour because RecyclerView reuses
            // holders, and a reused row would otherwise keep its old look.
            if (gameType.isSelected){
                binding.tx.setBackgroundResource(R.mipmap.chip_bg_select)
                binding.tx.setTextColor(
                    context.resources.getColor(R.color.black, null)
                )
            }else{
                binding.tx.setBackgroundResource(R.mipmap.chip_bg_unselect)
                binding.tx.setTextColor(
                    context.resources.getColor(R.color.white, null)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemEggGameTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position],position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setSelectListener(mSelectListener : SelectListener){
        selectListener = mSelectListener
    }

    interface SelectListener{
        fun selectGameType(view: View)
    }
}
