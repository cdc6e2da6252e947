package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class LogoutViewModel : BaseViewModel() {
    private val repository: EdenRepository by lazy { EdenRepository() }

    /**
     * Named logout here, but it calls the repository's signOut method.
     */
    suspend fun logout(): BaseResponse<Boolean> = repository.signOut()
}
