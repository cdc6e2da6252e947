/*
 * Builds the reward dialog for one collection result. Init picks a local icon by reward type, then
 * shows one of two layouts: the super-double layout with task and later buttons, multiplier and a
 * remote icon, or the plain layout with a single dismiss button and the local icon. It asks the
 * fragment to refresh the matching coin count, wires the buttons, and loads a native ad whose slot
 * key follows the same superTaskStatus flag. The do-task button dismisses the dialog, sets
 * fragment state and starts a video. completedSuperTask asks the server for the bonus and reopens
 * the same data as a plain reward.
 */
package com.elvatix.eggluckybag.main.fragment

import android.content.Context
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogBaseBinding
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentBlindBoxDialog(private val collection: CollectionResponse, private val fragment: FragmentBlindBox, context: Context?, layoutResId: Int) :
    BaseDialog<DialogBaseBinding>(context!!, layoutResId) {
    // BaseDialog calls initView() before this class's properties are set: the view is set up in init.
    override fun initView() {}

    init {

        //奖励类型对应的图标
        var changeBg = 0

        // For any other or null type, changeBg stays 0.
        when (collection?.type){
            //得盲盒
            "blindBox" -> {
                changeBg = R.mipmap.icon_egg_tip
            }
            //得金币
            "goldCoin" -> {
                changeBg = R.mipmap.ic_gold
            }
            //得福币
            "fuCoin" -> {
                changeBg = R.mipmap.ic_bless
            }
        }

        //超级加倍样式
        if (collection.superTaskStatus == "Y"){
            bindingDialog.groupSuperTask.visibility = View.VISIBLE

            //加倍之后修改dialog的属性
            bindingDialog.txDialogTitle.text = "超级加倍"
            bindingDialog.btnCancle.text = "先放着"
            bindingDialog.btnOk.text = "做任务"
            bindingDialog.tvGoldBoxNumSuper.text = collection?.number?.toString()
            bindingDialog.tvSuperNum.text = collection?.superTaskMultiplier
            // The super layout loads the collection's own icon, while the plain layout below uses
            // the local changeBg resource.
            Glide
                .with(fragment)
                .load(collection?.icon)
                .into(bindingDialog.ivGoldBoxSuper)

        } else {
            //普通获得物品样式
            bindingDialog.groupBox.visibility = View.VISIBLE

            // 展示奖励信息，
            bindingDialog.txDialogTitle.text = "恭喜！获得物品"
            bindingDialog.btnSign.text = "知道了"

            // The plain style hides ok and cancel, so btnSign is the only button left.
            bindingDialog.btnOk.visibility = View.GONE
            bindingDialog.btnCancle.visibility = View.GONE
            bindingDialog.btnSign.visibility = View.VISIBLE
            bindingDialog.tvGoldBoxNum.text = collection?.number?.toString()

            Glide
                .with(fragment)
                .load(changeBg)
                .into(bindingDialog.ivGoldBox)
        }

        //刷新对应的币数
        fragment.refreshCoin(collection.type ?: "nothing", collection?.number?:0)

        //监听三个按钮的点击事件
        bindingDialog.btnSign.setOnClickListener {
            //知道了按钮
            dismiss()
        }
        // Sets the super-task map entry and the ad key on the fragment before seeVideo(true), so
        // both are in place when the video starts.
        bindingDialog.btnOk.setOnClickListener {
            //做任务按钮
            dismiss()
            fragment.timerViewModel.mapState[fragment.superKey] = false
            fragment.adKey = "0311"
            fragment.seeVideo(true)
        }
        bindingDialog.btnCancle.setOnClickListener {
            //先放着按钮
            dismiss()
        }

        //请求原生对应位置广告
        val activity = fragment.requireActivity()
        // The ad slot key follows the layout flag: "0219" for super, "0222" for plain.
        if (collection.superTaskStatus == "Y") {
            OriginalSuperAd.instance.initOriginalSuperAd(activity, bindingDialog.ad, "0219")
        } else {
            OriginalSuperAd.instance.initOriginalSuperAd(activity, bindingDialog.ad, "0222")
        }

    }

    // After the super task's video (result 50): the server pays the bonus, shown as a plain reward.
    fun completedSuperTask() {
        // The request runs on IO, and the toast and dialog work switch to Main. MainScope is not
        // tied to this dialog, so dismissing does not cancel it.
        MainScope().launch(Dispatchers.IO) {
            // On any exception, it logs, shows a failure toast and returns without showing a
            // dialog.
            val data = try {
                UserRepository.headerAccountCodeService.blindBoxCompletedSuperTask()
            } catch (e: Exception) {
                Log.e(fragment.TAG, "completedSuperTask: ${e.message}")
                withContext(Dispatchers.Main) {
                    ToastUtil.showToast("领取失败")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // Code 200 shows the same collection again with superTaskStatus "N", so the new
                // dialog takes the plain branch. Any other code toasts the server's message.
                if (data.code == 200) fragment.showDialog(collection.copy(superTaskStatus = "N"))
                else ToastUtil.showToast(data.msg)
            }
        }
    }
}
