/*
 * Exposes account destruction as one suspend call on a lazily created EdenRepository. The result
 * is passed back without handling.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class LogoutViewModel : BaseViewModel() {
    private val repository: EdenRepository by lazy { EdenRepository() }

    /**
     * Removes the account (auth/destroy); SettingViewModel.signOut only logs out.
     */
    suspend fun destroyAccount(): BaseResponse<Boolean> = repository.destroyAccount()
}
