/*
 * Binds a list of SmashOneResponse prizes to rows that show an icon, a name and a count. Each
 * row's background view carries a SmashOneResponseData tag that pairs the item with its position.
 * The OpenBlindBoxListener's doubleCoin receives that tapped view, so the host can read from the
 * tag which prize was chosen.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding
import com.quavavo.base_data.data.egg.SmashOneResponse
import com.quavavo.base_data.data.egg.SmashOneResponseData

class EggMyPrizeAdapter(private val context: Context,
                        private val dataList: List<SmashOneResponse>,
                        private val mOpenBlindBoxListener: OpenBlindBoxListener
)
    : RecyclerView.Adapter<EggMyPrizeAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemDialogMyprizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder(private val binding: ItemDialogMyprizeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SmashOneResponse, position: Int) {
            // The tag is reset on every bind, so a recycled row reports its current item and
            // position rather than those of the item it showed before.
            binding.imgBg.tag = SmashOneResponseData(item, position)
            // Only a prize the server offers to double (it then carries a superTaskKey) can be tapped.
            binding.imgBg.setOnClickListener { if (item.isSuperDouble == "Y") mOpenBlindBoxListener.doubleCoin(it) }
            // A load still pending from the row's last skinPart item is dropped first.
            Glide.with(context).clear(binding.imgContent)
            // A type other than these four sets neither imgContent nor txName.
            when (item.type) {
                "blindBox" -> {
                    binding.imgContent.setImageResource(R.mipmap.icon_small_box)
                    binding.txName.text = "典藏盲盒"
                }

                "goldCoin" -> {
                    binding.imgContent.setImageResource(R.mipmap.ic_gold)
                    binding.txName.text = "金币"
                }

                "fuCoin" -> {
                    binding.imgContent.setImageResource(R.mipmap.fu_coin)
                    binding.txName.text = "福币"
                }
                "skinPart" -> {
                    // skinPart is the only type whose image and name come from the server item
                    // rather than from bundled resources and fixed text.
                    Glide.with(context).load(item.icon).into(binding.imgContent)
                    binding.txName.text = item.name
                }
            }
            // Set for every type, including unknown ones, so a recycled row never keeps the count
            // of the item it showed before.
            binding.txNum.text = item.number.toString()
        }
    }

    /**
     * Implemented by the host. doubleCoin gets the row's background view, whose tag is the
     * SmashOneResponseData set in bind.
     */
    interface OpenBlindBoxListener {
        fun doubleCoin(v: View)

        fun openBlindBox()
    }


}
