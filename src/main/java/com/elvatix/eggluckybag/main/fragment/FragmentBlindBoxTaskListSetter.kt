/*
 * Puts the fetched tasks into the task RecyclerView after appending a locally built invite-friends
 * task.
 */
package com.elvatix.eggluckybag.main.fragment

import com.drake.brv.utils.setModels
import com.quavavo.base_data.data.blindBox.response.BlindBoxTask

internal class FragmentBlindBoxTaskListSetter(
    private val blindBox: FragmentBlindBox
) : Function2<List<BlindBoxTask>?, Int, Unit> {
    override fun invoke(list: List<BlindBoxTask>?, code: Int) {
        // A null list stays null, so nothing is appended and null is passed to setModels.
        val taskModels: MutableList<BlindBoxTask>? = list?.toMutableList()
        taskModels?.add(
            BlindBoxTask(
                "邀请好友领金币",
                "",
                333,
                "邀请好友",
                "0",
                "4",
                "N"
            )
        )
        blindBox.binding.rvTask.setModels(taskModels)
    }
}
