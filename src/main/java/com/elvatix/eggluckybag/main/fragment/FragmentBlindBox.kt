/*
 * Runs a blind-box screen with a task list, a rotating notice line and buttons that pay out gold
 * or luck coins after a rewarded ad. Each reward path stores a pending key in
 * timerViewModel.mapState and then starts StimulateAdActivity through resultLauncher. A successful
 * return lets compeleteAllTask mark every pending key true, and the launcher callback then handles
 * each true key once, removing it and sending the matching request. Network calls go through
 * requestByFlow, with separate handler objects for success and failure. The task list reloads on
 * every resume and whenever the invite dialog is dismissed.
 */
package com.elvatix.eggluckybag.main.fragment

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.FragmentBlindBoxLayoutBinding
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.util.TextSwitcherController
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.quavavo.base_data.data.blindBox.request.DrawCoinRequest
import com.quavavo.base_data.data.blindBox.response.BlindBoxTask
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_data.data.eden.response.SignResponse
import com.quavavo.base_data.viewmodel.BlindBoxViewModel
import com.quavavo.base_module.BaseVMFragment
import com.quavavo.base_module.net.BaseResponse
import com.quavavo.base_module.net.requestByFlow
import com.quavavo.base_module.util.mmkv.MMKVUtils

class FragmentBlindBox : BaseVMFragment<FragmentBlindBoxLayoutBinding, BlindBoxViewModel>() {
    /**
     * Holds the dialog from the latest showDialog call, which the superKey branch of
     * resultLauncher calls completedSuperTask on.
     */
    private var mDialog: FragmentBlindBoxDialog? = null
    /**
     * Assigned in onLazyLoad and scoped to this fragment by ViewModelProvider(this), so mapState
     * lasts through configuration changes.
     */
    lateinit var timerViewModel: TimerViewModel

    /**
     * Keys into mapState; goldCoin and fuCoin match the type strings used by DrawCoinRequest and
     * refreshCoin.
     */
    val videoKey = "videoKey"
    val signKey = "signKey"
    val goldCoin = "goldCoin"
    val fuCoin = "fuCoin"
    val superKey = "superKey"

    override fun onLazyLoad() {
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        //领取金币
        binding.tvGoldHandle.setOnClickListener {
            // False marks the reward as pending. It becomes true only when resultLauncher
            // receives result code 50.
            timerViewModel.mapState[goldCoin] = false
            // seeVideo reads adKey, so it has to be set before the call.
            adKey = "0306"
            seeVideo()
        }

        //领取幸运币
        binding.tvBlessHandle.setOnClickListener {
            timerViewModel.mapState[fuCoin] = false
            adKey = "0310"
            seeVideo()
        }
        // Rows are BlindBoxTask items bound by FragmentBlindBoxTaskBinder, and a tap on
        // tv_task_handle goes to FragmentBlindBoxItemClick with both the adapter and this
        // fragment.
        binding.rvTask.linear().divider(R.drawable.bg_divider).setup {
            addType<BlindBoxTask>(R.layout.item_blind_box_task)
            onBind(FragmentBlindBoxTaskBinder)
            onClick(R.id.tv_task_handle, block = FragmentBlindBoxItemClick(this, this@FragmentBlindBox))
        }

        // The notice and config requests are independent and can finish in either order.
        requestByFlow({
            viewModel.messageList()
        }) {
            setOnSuccess(FragmentBlindBoxNoticeSwitcher(this@FragmentBlindBox))
            setOnFail(FragmentBlindBoxNoticeEmpty)
        }

        requestByFlow({
            viewModel.getConfig()
        }) {
            setOnSuccess(FragmentBlindBoxConfigEmpty)
            setOnFail(FragmentBlindBoxConfigLog(this@FragmentBlindBox))
        }
    }

    /**
     * Keeps the last value set, so seeVideo uses whichever button or task set it most recently.
     */
    var adKey = "0306"
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Example: tapping the gold button leaves mapState as {goldCoin=false}; an OK result
            // makes compeleteAllTask set it to true, and the goldCoin branch removes it and draws
            // gold coins. Each true key is handled separately, so several pending rewards are all
            // paid on a single return.
            if (it.resultCode == StimulateAdActivity.StimulateAdActivity_Result_Ok) {
                Log.d(TAG, "成功返回 ")
                compeleteAllTask()
                if (timerViewModel.mapState[videoKey] == true) {
                    timerViewModel.mapState.remove(videoKey)
                    requestByFlow({
                        seeVideoNormal()
                    }, VideoKeyResultHandler(this))
                }
                if (timerViewModel.mapState[signKey] == true) {
                    timerViewModel.mapState.remove(signKey)
                    requestByFlow({
                        requestSignIn()
                    }, SignKeyResultHandler(this))
                }

                if (timerViewModel.mapState[goldCoin] == true) {
                    timerViewModel.mapState.remove(goldCoin)
                    drawCoins(DrawCoinRequest("goldCoin"))
                }

                if (timerViewModel.mapState[fuCoin] == true) {
                    timerViewModel.mapState.remove(fuCoin)
                    // Type 1 tells FragmentBlindBoxDrawCoinsAction that this is the luck-coin
                    // draw; the gold draw uses the default 0.
                    drawCoins(DrawCoinRequest("fuCoin"), 1)
                }

                if (timerViewModel.mapState[superKey] == true) {
                    timerViewModel.mapState.remove(superKey)
                    mDialog!!.completedSuperTask()
                }


            } else {
                // An ad that did not finish earns nothing, and its key must not be completed by a
                // later ad.
                timerViewModel.mapState.clear()
            }

        }

    fun seeVideo(isSuper: Boolean = false) {
        StimulateAdActivity.startStimulateAdActivity(
            resultLauncher,
            requireContext(),
            adKey, isSuper
        )
    }

    /**
     * Only keys that are already present are set to true, so a reward is paid only if something
     * marked it pending before the ad.
     */
    private fun compeleteAllTask() {
        if (timerViewModel.mapState.containsKey(videoKey))
            timerViewModel.mapState[videoKey] = true
        if (timerViewModel.mapState.containsKey(signKey))
            timerViewModel.mapState[signKey] = true
        if (timerViewModel.mapState.containsKey(goldCoin))
            timerViewModel.mapState[goldCoin] = true
        if (timerViewModel.mapState.containsKey(fuCoin))
            timerViewModel.mapState[fuCoin] = true
        if (timerViewModel.mapState.containsKey(superKey))
            timerViewModel.mapState[superKey] = true
    }

    /**
     * Reloads the tasks each time the screen comes back, for example after an ad or a dialog
     * elsewhere.
     */
    override fun onResume() {
        getTaskList()
        super.onResume()

    }

    fun showInviteDialog() {
        // Dismissing the invite dialog reloads the task list so its state reflects the invite.
        val dialog = InviteDialog(this, requireContext(), R.layout.dialog_base).apply {
                setOnDismissListener {
                    getTaskList()
                }
        }
        dialog.show()
    }

    fun getTaskList() {
        requestByFlow({ viewModel.getTaskList() }) {
            setOnSuccess(FragmentBlindBoxTaskListSetter(this@FragmentBlindBox))
            setOnFail(FragmentBlindBoxTaskListLogger(this@FragmentBlindBox))
        }
    }

    // Task "1" (sign-in) opens the sign dialog from the sign list; task "3" claims the smash task.
    internal fun signListRequest(): suspend () -> BaseResponse<List<SignResponse>> = { requestSignList() }

    /**
     * Returns a new handler bound to this fragment for the sign-list response.
     */
    internal fun signListResult() = FragmentBlindBoxSignListHandler(this)

    internal fun smashGoldenEggRequest(): suspend () -> BaseResponse<CollectionResponse> = { requestSmashGoldenEgg() }

    private fun openRequire() {
        requestByFlow({ viewModel.openRequire() }) {
            setOnSuccess(FragmentBlindBoxRequireLog(this@FragmentBlindBox))
            setOnFail(FragmentBlindBoxRequireToast)
        }
    }

    private fun open() {
        requestByFlow({ viewModel.openCollection() }) {
            setOnSuccess(FragmentBlindBoxOpenLog(this@FragmentBlindBox))
            setOnFail(FragmentBlindBoxOpenToast)
        }
    }

    private fun drawCoins(request: DrawCoinRequest, type: Int = 0) {
        requestByFlow({ viewModel.drawCoins(request) }) {
            setOnSuccess(FragmentBlindBoxDrawCoinsAction(this@FragmentBlindBox, type))
            setOnFail(FragmentBlindBoxDrawCoinsToast)
        }
    }

    fun showSignDialog(signList: MutableList<SignResponse>) {
        val dialog = SignDialog(signList, this, requireContext(), R.layout.dialog_base)
        dialog.show()
    }

    fun showDialog(collection: CollectionResponse) {
        // requireNotNull(context) throws if the fragment is detached; each call replaces the
        // previous mDialog.
        mDialog = FragmentBlindBoxDialog(collection, this, requireNotNull(context), R.layout.dialog_base)
        mDialog!!.show()
    }

    /**
     * Adds num to the stored counter, for example gold_coin 120 and num 30 store 150; "blindBox"
     * and any other type change nothing.
     */
    fun refreshCoin(type: String, num: Int) {
        when (type) {
            "goldCoin" -> {
                MMKVUtils.putInt("gold_coin", MMKVUtils.getInt("gold_coin") + num)
            }

            "fuCoin" -> {
                MMKVUtils.putInt("fu_coin", MMKVUtils.getInt("fu_coin") + num)
            }

            "blindBox" -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared text switcher controller once the fragment is destroyed.
        TextSwitcherController.release()
    }
}
