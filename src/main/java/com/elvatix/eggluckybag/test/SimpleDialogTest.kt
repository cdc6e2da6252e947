/*
 * Holds a BaseDialog built on the simple dialog layout, created on the first read of dialog and
 * reused for this object's life.
 */
package com.elvatix.eggluckybag.test

import android.content.Context
import android.view.View
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogSimpleBinding
import com.quavavo.base_module.BaseDialog

class SimpleDialogTest(val context:Context) {
    val dialog: BaseDialog<DialogSimpleBinding> by lazy {
        dialogInit()
    }
    private fun dialogInit():BaseDialog<DialogSimpleBinding>{
        // An anonymous subclass supplies initView, where one shared listener separates the two
        // buttons by reference; cancel dismisses the dialog and OK has no body.
        return object :BaseDialog<DialogSimpleBinding>(context,R.layout.dialog_simple){
            override fun initView() {
                val listener=View.OnClickListener{
                    when(it){
                        bindingDialog.btnCancle->{

                            dismiss()
                        }
                        bindingDialog.btnOk ->{

                        }
                    }
                }
                bindingDialog.btnCancle.setOnClickListener(listener)
                bindingDialog.btnOk.setOnClickListener(listener)
            }

        }
    }
}
