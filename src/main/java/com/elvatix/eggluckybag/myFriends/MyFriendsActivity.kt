/*
 * Shows the user's friends as a list of names. It sets up the title bar and a linear, divided list
 * whose items are plain strings, then requests the friends through the view model and hands the
 * result to the list.
 */
package com.elvatix.eggluckybag.myFriends

import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityMyFriendsBinding
import com.elvatix.eggluckybag.databinding.ItemFriendBinding
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavavo.base_data.viewmodel.MyFriendsViewModel
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.net.requestByFlow

class MyFriendsActivity : BaseVMActivity<ActivityMyFriendsBinding, MyFriendsViewModel>() {
    override fun onViewInit() {
        binding.titleBar.tvTitle.text = getString(R.string.my_friends)
        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.rvFriend.linear().divider(R.drawable.bg_divider).setup {
            addType<String> { R.layout.item_friend }
            onBind {
                getBinding<ItemFriendBinding>().tvName.text = getModel<String>()
            }
        }
        requestByFlow({
            viewModel.myFriend()
        }) {
            // A result that is not a List is passed on as null.
            setOnSuccess { data, _ ->
                binding.rvFriend.models = data as? List<*>
            }
        }
    }
}
