/*
 * Shows the draw-result dialog for a blind box: a super-multiplier layout when superTaskStatus is
 * "Y", otherwise a plain reward layout, each filled with the reward count and an icon picked from
 * the reward type. After filling the view it passes the type and number to refreshCoin, falling
 * back to "nothing" and 0 on a null response. It then wires the two buttons and loads an ad into
 * the dialog's ad container.
 */
package com.elvatix.eggluckybag.main.fragment

import android.view.View
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogBaseBinding
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.BaseDialog

/**
 * Bound to one fragment and one box type; each invoke builds and shows a new dialog.
 */
internal class FragmentBlindBoxDrawCoinsAction(
    private val blindBox: FragmentBlindBox,
    private val boxType: Int,
) : Function2<CollectionResponse?, Int, Unit> {
    override fun invoke(collectionResponse: CollectionResponse?, code: Int) {
        // requireNotNull throws if the fragment has no context, that is, if it is detached when
        // invoke runs.
        object : BaseDialog<DialogBaseBinding>(
            context = requireNotNull(blindBox.context),
            layoutResId = R.layout.dialog_base,
        ) {
            override fun initView() {
                // Null when the response or its number is null, which leaves the count text empty.
                val count: String? = collectionResponse?.number?.toString()
                // Any other type, and a null response, yield resource id 0.
                val icon = when (collectionResponse?.type) {
                    "goldCoin" -> R.mipmap.ic_gold      //皮肤币
                    "blindBox" -> R.mipmap.icon_egg_tip //宝箱
                    "fuCoin" -> R.mipmap.ic_bless       //福币
                    else -> 0
                }
                // A null response fails this check and takes the plain-reward branch.
                if (collectionResponse?.superTaskStatus == "Y") {
                    bindingDialog.groupSuperTask.visibility = View.VISIBLE
                    bindingDialog.txDialogTitle.text = "超级加倍"
                    bindingDialog.btnCancle.text = "先放着"
                    bindingDialog.btnOk.text = "做任务"

                    bindingDialog.tvSuperNum.text = collectionResponse?.superTaskMultiplier
                    bindingDialog.tvGoldBoxNumSuper.text = count
                    Glide.with(blindBox)
                        .load(icon)
                        .into(bindingDialog.ivGoldBoxSuper)
                } else {
                    bindingDialog.groupBox.visibility = View.VISIBLE
                    bindingDialog.txDialogTitle.text = "恭喜！获得物品"
                    bindingDialog.btnCancle.text = "知道了"
                    bindingDialog.btnOk.text = "再抽一次"

                    bindingDialog.tvGoldBoxNum.text = count
                    Glide.with(blindBox)
                        .load(icon)
                        .into(bindingDialog.ivGoldBox)
                }
                //刷新金币数量
                blindBox.refreshCoin(
                    collectionResponse?.type ?: "nothing",
                    collectionResponse?.number ?: 0
                )
                bindingDialog.btnCancle.setOnClickListener {
                    dismiss()
                }
                bindingDialog.btnOk.setOnClickListener {
                    dismiss()
                    // boxType 0 clears the goldCoin flag and uses ad key "0306"; every other value
                    // clears the fuCoin flag and uses "0310". Both fields are set on the fragment
                    // before seeVideo is called.
                    if (boxType == 0) {//"0306"
                        blindBox.timerViewModel.mapState[blindBox.goldCoin] = false
                        blindBox.adKey = "0306"
                    } else {
                        blindBox.timerViewModel.mapState[blindBox.fuCoin] = false
                        blindBox.adKey = "0310"
                    }
                    blindBox.seeVideo()
                }
                // Runs once per dialog, inside initView, with the fragment's activity and ad key
                // "9010".
                OriginalSuperAd.instance.initOriginalSuperAd(
                    activity = blindBox.requireActivity(),
                    adContainerView = bindingDialog.ad,
                    adKey = "9010"
                )
            }
        }.show()
    }
}
