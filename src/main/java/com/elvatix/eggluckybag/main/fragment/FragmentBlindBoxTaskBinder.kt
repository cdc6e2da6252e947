/*
 * Binds one row of the blind-box task list. Types "1" and "4" get fixed descriptions and bundled
 * icons, while any other type loads the model's icon through Glide and shows its own description.
 * The title always comes from name. The action button's text and background follow taskStatus.
 */
package com.elvatix.eggluckybag.main.fragment

import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ItemBlindBoxTaskBinding
import com.drake.brv.BindingAdapter
import com.quavavo.base_data.data.blindBox.response.BlindBoxTask

internal object FragmentBlindBoxTaskBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding =
            holder.getBinding<ItemBlindBoxTaskBinding>()
        val model: BlindBoxTask = holder.getModel()
        // The "4" description matches the text of the invite-friends row that the list setter
        // appends locally.
        when (model.type) {
            "1" -> {
                binding.tvTaskDesc.text = "签到直接领皮肤"
                binding.ivTask.setImageResource(R.mipmap.ic_task_sign)
            }
            "4" -> {
                //邀请好友
                binding.tvTaskDesc.text = "邀请好友领金币"
                binding.ivTask.setImageResource(R.mipmap.ic_task_fellow)
            }
            else -> {
                Glide.with(holder.context).load(model.icon).into(binding.ivTask)
                binding.tvTaskDesc.text = model.description
            }
        }
        binding.tvTaskTitle.text = model.name
        binding.also {
            // Going by the labels, "0" is not done, "1" is a reward ready to claim and "2" is
            // claimed. Any other value leaves the button's text and background as the holder's
            // previous binding set them.
            when (model.taskStatus) {
                "0" -> {
                    binding.tvTaskHandle.text = "去完成"
                    binding.tvTaskHandle
                        .setBackgroundResource(R.mipmap.ic_task_complete)

                }
                "1" -> {
                    binding.tvTaskHandle.text = "领取奖励"
                    binding.tvTaskHandle
                        .setBackgroundResource(R.mipmap.ic_un_taked)
                }
                "2" -> {
                    binding.tvTaskHandle.text = "已领取"
                    binding.tvTaskHandle
                        .setBackgroundResource(R.mipmap.ic_taked)
                }
            }
        }
    }
}
