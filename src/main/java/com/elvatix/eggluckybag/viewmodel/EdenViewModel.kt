/*
 * Adds sign-in calls to the inherited timer state: both suspend functions forward to an
 * EdenRepository created on first use and return its response unchanged, so callers must run them
 * in a coroutine.
 */
package com.elvatix.eggluckybag.viewmodel

import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_data.data.eden.response.SignResponse
import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.net.BaseResponse

class EdenViewModel : TimerViewModel() {

    private val repository by lazy { EdenRepository() }

    suspend fun signIn(): BaseResponse<CollectionResponse> {
        return repository.signIn()
    }

    suspend fun signList(): BaseResponse<List<SignResponse>> {
        return repository.signList()
    }
}
