/*
 * Shows a fixed list of goods as RecyclerView rows and reports taps through a listener the caller
 * sets. onBindViewHolder passes the entry at each position to CustomViewHolder.bind. bind fills
 * the name and prices, loads the picture and picks the button look from the exchange status. It
 * also stores the entry in the tags of the button and background image, so the click handlers read
 * the item from the tapped view and not from a position.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ItemShopWorldBinding
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse

class ShopChildMiniWorldAdapter (
    private val context: Context,
    val dataList: List<GoodDetailResponse>
) : RecyclerView.Adapter<ShopChildMiniWorldAdapter.CustomViewHolder>() {
    /**
     * Stays null until it is set here or through setViewClickListener; while it is null, taps on a
     * row do nothing.
     */
    var clickListener: ViewClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_shop_world,
                parent,false
            )
        )
    }
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.bind(dataList[position])
    }
    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setViewClickListener(click: ViewClickListener) {
        this.clickListener = click
    }

    /**
     * Callbacks for one row: detailClick comes from the background image and exchangeClick from
     * the button, and each is given the entry bound to that row.
     */
    interface ViewClickListener {
        fun detailClick(data: GoodDetailResponse)
        fun exchangeClick(data: GoodDetailResponse)
    }

    inner class CustomViewHolder (private val binding: ItemShopWorldBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: GoodDetailResponse) {
            binding.btn.tag = data
            binding.imgBg.tag =data
            // Status "0" shows the prices with an exchange button. Status "1" shows the status
            // text with a receive button. Status "2" hides both with the already-received label.
            // Any other value changes none of these views, so a reused row keeps the look it had
            // before.
            when (data.exchangeStatus) {
                "0" ->{
                    binding.btn.setBackgroundResource(R.mipmap.btn_bg_exchange)
                    binding.btn.text = context.getString(R.string.btn_exchange)
                    binding.txStatus.visibility  = View.GONE
                    binding.txCoin.visibility  = View.VISIBLE
                    binding.imgCoin.visibility  = View.VISIBLE
                    binding.txCoinDel.visibility  = View.VISIBLE
                }
                "1" ->{
                    binding.txStatus.visibility  = View.VISIBLE
                    binding.txCoin.visibility  = View.GONE
                    binding.imgCoin.visibility  = View.GONE
                    binding.txCoinDel.visibility  = View.GONE
                    binding.btn.setBackgroundResource(R.mipmap.btn_bg_receive)
                    binding.btn.text = context.getString(R.string.btn_receive)
                }
                "2" ->{
                    binding.txStatus.visibility  = View.GONE
                    binding.txCoin.visibility  = View.GONE
                    binding.imgCoin.visibility  = View.GONE
                    binding.txCoinDel.visibility  = View.GONE
                    binding.btn.setBackgroundResource(R.mipmap.btn_bg_receive)
                    binding.btn.text = context.getString(R.string.btn_receive_already)
                }
            }

            // The listener reads the entry from the view's tag, set at the top of bind, so a
            // reused holder reports the item it shows now.
            binding.btn.setOnClickListener {
                clickListener?.exchangeClick(it.tag as GoodDetailResponse)
            }
            Glide.with(context).load(data.picture).into(binding.img)

            binding.imgBg.setOnClickListener {
                clickListener?.detailClick(it.tag as GoodDetailResponse)
            }
            binding.txName.text = data.name
            binding.txCoin.text = data.actualPrice.toString()
            binding.txCoinDel.text = data.underlinedPrice.toString()
            // Strike-through is added to the paint's other flags.
            binding.txCoinDel.paint.flags = binding.txCoinDel.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
