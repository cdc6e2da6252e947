/*
 * Fetches friend data through EdenRepository. The payload is typed Any, so callers must cast or
 * parse it.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class MyFriendsViewModel : BaseViewModel() {
    private val repository: EdenRepository by lazy { EdenRepository() }

    suspend fun myFriend(): BaseResponse<Any> = repository.myFriend()

}
