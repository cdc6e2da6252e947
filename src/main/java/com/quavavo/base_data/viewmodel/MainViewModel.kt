/*
 * Loads the app Config through a lazily created MainRepository and returns its BaseResponse
 * unchanged.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.data.Config
import com.quavavo.base_data.repository.MainRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class MainViewModel:BaseViewModel()  {
    private val repository: MainRepository by lazy { MainRepository() }
    suspend fun getConfigData() : BaseResponse<Config> = repository.getConfigData()
}
