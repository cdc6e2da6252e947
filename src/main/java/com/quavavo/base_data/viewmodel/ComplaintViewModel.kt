/*
 * Sends user feedback through an EdenRepository that is created on first use.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.data.eden.request.ComplaintRequest
import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class ComplaintViewModel : BaseViewModel() {
    private val repository: EdenRepository by lazy { EdenRepository() }

    /**
     * Returns the repository's response as is. No check of complaintRequest happens here.
     */
    suspend fun addFeedback(complaintRequest: ComplaintRequest): BaseResponse<Boolean> =
        repository.addFeedback(complaintRequest)
}
