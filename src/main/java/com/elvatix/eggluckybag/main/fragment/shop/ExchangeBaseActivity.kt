/*
 * Base class for the dialog-style screens that share the dialog_exchange layout. onViewInit runs
 * the hooks in a fixed order: subclasses fill content in onViewInitDetail, the base decides button
 * visibility, and then onViewInitAfterGroup can override that. Subclasses must implement onClick,
 * which the base attaches to btnOk, btnKonw and btnCancle. The extra keys in the companion are
 * shared with the screens that start these dialogs.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.util.Log
import android.view.View
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogExchangeBinding
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.quavavo.base_module.BaseActivity

/**
 * 弹窗基类
 */
abstract class ExchangeBaseActivity : BaseActivity<DialogExchangeBinding>(), View.OnClickListener {

    companion object {
        const val GoodDetailResponseData = "GoodDetailResponse"
        const val ReceiverPreCheckResponseData = "ReceiverPreCheckResponse"
        var isShowImage = true
    }

    /**
     * Stays null unless setTipContent is called. When set, it replaces the text of both tip views
     * at the end of onViewInit.
     */
    private var txTipContent: String? = null


    /**
     * Only stores the text. A call made after onViewInit has run does not change what is on
     * screen.
     */
    fun setTipContent(content: String) {
        txTipContent = content
        Log.d(TAG, "setTipContent: ")
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exchange
    }

    /**
     * Passed to OriginalSuperAd as the last step of onViewInit, so a subclass must change it
     * before then for the change to take effect.
     */
    var adKey = "9001"
    /**
     * Order matters. initGroup reads the group visibility that onViewInitDetail sets.
     * onViewInitAfterGroup runs after initGroup, so it can undo the button hiding. The saved tip text
     * is applied last and overrides earlier text.
     */
    override fun onViewInit() {
        Log.d(TAG, "onViewInit: 查看和setTipContent的先后顺序，看设置文字是否生效")
        onViewInitDetail()
        initAdvertising()
        initGroup()
        onViewInitAfterGroup()
        txTipContent?.let {
            binding.txTipContent.text = it
            binding.txTxTipContent.text = it
        }

        OriginalSuperAd.getInstance().initOriginalSuperAd(this, adKey)

    }


    /**
     * 设置各布局的显示状态和点击监听
     */
    private fun initGroup() {
        // 是否有其他提示信息
        if (binding.groupTask.visibility != View.VISIBLE &&
            binding.groupEd.visibility != View.VISIBLE &&
            binding.groupImgLogo.visibility != View.VISIBLE &&
            binding.groupText.visibility != View.VISIBLE
        ) {
            // The buttons are hidden only when none of the four groups is VISIBLE; INVISIBLE
            // counts as hidden. ExchangeActivity shows groupImgLogo, so its buttons stay visible.
            binding.btnCancle.visibility = View.GONE
            binding.btnOk.visibility = View.GONE
        } else {
            binding.btnCancle.visibility = View.VISIBLE
            binding.btnOk.visibility = View.VISIBLE
        }
        // Listeners are attached even when the buttons are hidden, so a subclass that makes them
        // visible later does not need to attach them again.
        binding.btnOk.setOnClickListener(this)
        binding.btnKonw.setOnClickListener(this)
        binding.btnCancle.setOnClickListener(this)
    }

    fun initAdvertising() {
    }

    abstract fun onViewInitDetail()

    open fun onViewInitAfterGroup() {

    }
}
