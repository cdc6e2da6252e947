/*
 * Daily sign-in dialog built from a list of sign-in day records. The seventh record is removed
 * from the list and shown as its own picture. The remaining records fill a three-column grid
 * showing the day number, the points and a picture, plus a check mark when the status is "Y".
 * Setup runs in init, which also loads an ad.
 */
package com.elvatix.eggluckybag.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogBaseBinding
import com.elvatix.eggluckybag.databinding.ItemSignDayBinding
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.quavavo.base_data.data.eden.response.SignResponse
import com.quavavo.base_module.BaseDialog
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("SetTextI18n")
class SignDialog(
    val list: MutableList<SignResponse>,
    val box: FragmentBlindBox,
    context: Context,
    layoutResId: Int
) : BaseDialog<DialogBaseBinding>(context, layoutResId) {


    // BaseDialog calls initView() before this class's properties are set: the view is set up in init.
    override fun initView() {}

    init {
        // Day seven is shown on its own image, not in the grid
        val seven =list.removeAt(6)
        bindingDialog.groupSign.visibility = View.VISIBLE
        bindingDialog.txDialogTitle.text = box.getString(R.string.task_sign_title)
        bindingDialog.rvSign.grid(3).setup {
            addType<SignResponse> { R.layout.item_sign_day }
            onBind {
                val itemBinding = getBinding<ItemSignDayBinding>()
                val model = getModel<SignResponse>()
                // After the removal, grid position 6 holds the original eighth record. For
                // example, with eight records the seventh grid cell is hidden, so at most six days
                // are shown.
                if (absoluteAdapterPosition!=6){
                    if (model.status == "Y") itemBinding.ivSignIn.visibility = View.VISIBLE
                    itemBinding.tvDay.text = "第${model.continuousDays}天"
                    itemBinding.tvPoints.text = model.prizeNUmber.toString()
                    Glide.with(box).load(model.picUrl).into(itemBinding.ivDay)
                }else{
                    itemBinding.clRoot.visibility = View.GONE
                }
            }
        }.models = list

        bindingDialog.btnCancle.text = "知道了"
        bindingDialog.btnOk.text = "签到领取"
        bindingDialog.btnOk.apply {
            // Tapping sign does not dismiss the dialog. It clears the sign flag in the fragment's
            // timer state, stores today's date as yyyy-MM-dd under sign_in_time, sets the
            // fragment's adKey and then starts a video through the fragment.
            setOnClickListener {
                box.timerViewModel.mapState[box.signKey] = false
                MMKVUtils.putString(
                    "sign_in_time",
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(Calendar.getInstance().time)
                )
                box.adKey = "0314"
                box.seeVideo()
            }
        }
        bindingDialog.btnSign.setOnClickListener {
        }
        bindingDialog.btnCancle.setOnClickListener {
            dismiss()
        }
        Glide.with(box).load(seven.picUrl).into(bindingDialog.ivSevenDay)

        OriginalSuperAd.getInstance()
            .initOriginalSuperAd(box.requireActivity(), bindingDialog.ad, "9003")

    }


}
