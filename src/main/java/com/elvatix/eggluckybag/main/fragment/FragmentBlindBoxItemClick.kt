/*
 * Handles clicks on task-list rows. It reads the clicked row's BlindBoxTask and, when taskStatus
 * is "2", only toasts that the task is done. Otherwise it dispatches on task.type: "1" runs the
 * sign-list request, "2" starts a video after setting the video key's map entry and the ad key,
 * "3" either switches to the egg tab or claims through the smash request, "4" opens
 * FellowActivity, "5" opens the invite dialog, and other types do nothing. All state and requests
 * belong to the fragment, reached through apply.
 */
package com.elvatix.eggluckybag.main.fragment

import android.content.Intent
import com.elvatix.eggluckybag.fellow.FellowActivity
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.util.ToastUtil
import com.drake.brv.BindingAdapter
import com.quavavo.base_data.data.blindBox.response.BlindBoxTask
import com.quavavo.base_module.net.requestByFlow

class FragmentBlindBoxItemClick (private val adapter: BindingAdapter, private val fragment: FragmentBlindBox):
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // viewId is unused, and the model comes from the row's adapter position.
        val task = adapter.getModel<BlindBoxTask>(holder.absoluteAdapterPosition)
        fragment.apply {
                when {
                    task.taskStatus == "2" -> {
                        //任务已完成
                        ToastUtil.showToast("任务已完成")
                    }
                    else -> {
                        when (task.type) {
                            "1" -> {
                                requestByFlow(signListRequest(),signListResult())
                            }
                            "2" -> {
                                // Same pattern as the dialog's do-task button, but with videoKey
                                // and seeVideo() without the flag.
                                timerViewModel.mapState[videoKey] = false
                                adKey = "0311"
                                seeVideo()
                            }
                            "3" -> {
                                // Status "0" sends the user to the egg tab. Any other status
                                // except "2" claims through smashGoldenEggRequest.
                                if (task.taskStatus == "0"){
                                    //未完成任务需要去完成任务
                                    (requireActivity() as MainActivity).updateTabLayoutSelectToEgg()
                                } else{
                                    // On success, the returned collection opens the reward dialog
                                    // and the task list is reloaded. data!! throws if success
                                    // carries null. Any failure shows the same toast.
                                    requestByFlow(smashGoldenEggRequest()) {
                                        setOnSuccess { data, _ ->
                                            showDialog(data!!)
                                            getTaskList()
                                        }
                                        setOnFail {_, _ ->
                                            ToastUtil.showToast("需要完成任务噢~")
                                        }
                                    }
                                }
                            }
                            "4" -> {
                                // The row's context serves as the Intent's context.
                                startActivity(
                                    Intent(
                                        holder.context,
                                        FellowActivity::class.java
                                    )
                                )
                            }
                            "5" -> {
                                showInviteDialog()
                            }
                            else -> {}
                        }
                    }
                }
            }
    }

}
