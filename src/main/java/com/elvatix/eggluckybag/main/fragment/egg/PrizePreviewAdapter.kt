/*
 * Lists prizes in a preview with picture, name and task progress, and shows a claim button on rows
 * that can be claimed. Clicks go to the onItemClickListener inherited from BaseAdapter with the
 * row position. The button also carries the prize and its position as view tags for the handler.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ItemEggPrezePreviewBinding
import com.quavavo.base_data.data.egg.MyPrizeResponse
import com.quavavo.base_module.adapter.BaseAdapter

/**
 * 扭蛋奖品预览
 */
class PrizePreviewAdapter(
    val context: Context,
    val datas: List<MyPrizeResponse>
) : BaseAdapter<PrizePreviewAdapter.PrizePreviewViewHolder>(context) {
    inner class PrizePreviewViewHolder(private val binding: ItemEggPrezePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: MyPrizeResponse, position: Int) {
            Glide.with(context)
                .load(data.picture)
                .into(binding.img)
            binding.txName.text = data.name
            binding.txCoin.text = "${data.completedTask}/${data.totalTask}"
            // The button shows only when isShowReceiveBtn is exactly Y and superTaskKey is
            // non-null and non-empty. Y with a null or empty key, or any other flag value, hides
            // it.
            if (data.isShowReceiveBtn=="Y"&& (data.superTaskKey?.isNotEmpty()==true)){
                binding.btn.setTag(R.id.key1, data)
                binding.btn.setTag(R.id.key2, position)
                binding.btn.visibility = View.VISIBLE
                // The safe call means a click does nothing while no listener is set. The position
                // passed on is the one captured at bind time.
                binding.btn.setOnClickListener { onItemClickListener?.onItemClick(it,position) }
            }else{
                // INVISIBLE keeps the button's space in the layout. Setting it here also hides the
                // button again on recycled holders that had shown it.
                binding.btn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 生成每一项
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizePreviewViewHolder {
        val binding = DataBindingUtil.inflate<ItemEggPrezePreviewBinding>(
            LayoutInflater.from(parent.context), R.layout.item_egg_preze_preview, parent, false
        )
        return PrizePreviewViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * 绑定参数
     */
    override fun onBindViewHolder(holder: PrizePreviewViewHolder, position: Int) {
        val data = datas[position]
        holder.bind(data, position)

    }
}
