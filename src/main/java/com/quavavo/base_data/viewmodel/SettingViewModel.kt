/*
 * Holds two lazily created repositories. EdenRepository handles logout and WeChat binding, and
 * MainRepository looks up config by key. Each method is a single suspend call whose response is
 * returned as is.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.data.ConfigData
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.eden.request.WeChatRequest
import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_data.repository.MainRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class SettingViewModel : BaseViewModel() {
    private val repository: EdenRepository by lazy { EdenRepository() }
    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * Logs out through repository.quit and keeps the account; LogoutViewModel.destroyAccount removes it.
     */
    suspend fun signOut(): BaseResponse<Any> = repository.quit()

    /**
     * Returns a LoginResponse rather than a plain flag, so the caller gets login data back from
     * binding.
     */
    suspend fun bindWeChat(request: WeChatRequest): BaseResponse<LoginResponse> =
        repository.bindWeChat(request)

    /**
     * Unlike MainViewModel.getConfigData, this passes a key and yields ConfigData rather than
     * Config.
     */
    suspend fun getConfigData( key :String): BaseResponse<ConfigData> = mainRepository.getConfigData(key)
}
