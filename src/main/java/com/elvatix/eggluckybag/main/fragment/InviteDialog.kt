/*
 * Dialog for entering and submitting an invitation code, reusing the shared base dialog layout.
 * All setup runs in init: the labels are set, the invite-code input group is shown, and an ad is
 * loaded into the ad slot. Submitting dismisses the dialog and then sends the typed code. On
 * success the fragment shows the result and reloads its task list. On failure the server message
 * is shown as a toast.
 */
package com.elvatix.eggluckybag.main.fragment

import android.content.Context
import android.view.View
import com.elvatix.eggluckybag.databinding.DialogBaseBinding
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.quavavo.base_data.data.blindBox.request.InviteRequest
import com.quavavo.base_module.BaseDialog
import com.quavavo.base_module.net.requestByFlow

class InviteDialog(
    val box: FragmentBlindBox,
    context: Context,
    layoutResId: Int
) : BaseDialog<DialogBaseBinding>(context, layoutResId) {


    // BaseDialog calls initView() before this class's properties are set: the view is set up in init.
    override fun initView() {}

    init {
        bindingDialog.txDialogTitle.text = "填写邀请码"
        bindingDialog.btnCancle.text = "先放着"
        bindingDialog.btnOk.text = "提交"
        bindingDialog.groupInviteCode.visibility = View.VISIBLE
        bindingDialog.btnCancle.setOnClickListener {
            dismiss()
        }
        bindingDialog.btnOk.apply {
            setOnClickListener {
                dismiss()
                // The input text is read inside the request lambda, so it comes from the dialog's
                // binding after the dialog has been dismissed.
                box.requestByFlow({
                    box.viewModel.invitationCode(InviteRequest((bindingDialog.etInviteInput.text.toString())))

                }, {
                    // The body is asserted non-null, so a success with a null body throws before
                    // getTaskList() runs.
                    onSuccess = { body, _ ->
                        box.showDialog(body!!)
                        box.getTaskList()

                    }
                    onFail = { _, msg ->
                        ToastUtil.showToast(msg)
                    }
                })
            }
        }


        OriginalSuperAd.getInstance()
            .initOriginalSuperAd(box.requireActivity(), bindingDialog.ad, "9002")
    }
}
