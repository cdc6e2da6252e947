/*
 * Fetches the invitation configuration from a lazily created EdenRepository and returns the
 * response unchanged.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.data.fellow.FellowResponse
import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class FellowViewModel : BaseViewModel() {
    private val repository: EdenRepository by lazy { EdenRepository() }
    suspend fun inviteConfig(): BaseResponse<FellowResponse> = repository.inviteConfig();
}
