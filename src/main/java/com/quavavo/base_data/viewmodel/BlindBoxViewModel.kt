/*
 * Suspend facade that forwards each blind-box, message, collection, video, invitation and sign-in
 * call to a repository and returns its result unchanged. Most calls go to BlindBoxRepository,
 * while signIn and signList go to EdenRepository. Both repositories are built lazily, so one that
 * is never called is never created, and the same instance is reused for later calls on this view
 * model. Callers must invoke these methods from a coroutine.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.data.blindBox.request.DrawCoinRequest
import com.quavavo.base_data.data.blindBox.request.InviteRequest
import com.quavavo.base_data.data.blindBox.request.SeeVideoRequest
import com.quavavo.base_data.data.blindBox.response.CollectionRequire
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_data.data.eden.response.SignResponse
import com.quavavo.base_data.repository.BlindBoxRepository
import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class BlindBoxViewModel : BaseViewModel() {

    /**
     * Created on the first call and kept for the life of this view model.
     */
    private val repository: BlindBoxRepository by lazy { BlindBoxRepository() }
    private val edenRepository: EdenRepository by lazy { EdenRepository() }
    suspend fun getTaskList() = repository.getTaskList()

    suspend fun getConfig() = repository.getBlindBoxConfig()

    suspend fun drawCoins(request: DrawCoinRequest) = repository.drawCoins(request)

    suspend fun messageList() = repository.messageList()

    suspend fun myCollection() = repository.myCollection()

    suspend fun openCollection() = repository.openCollection()

    suspend fun seeVideo(request: SeeVideoRequest) = repository.seeVideo(request)

    suspend fun invitationCode(inviteRequest: InviteRequest) =
        repository.invitationCode(inviteRequest)

    suspend fun openRequire(): BaseResponse<CollectionRequire> = repository.openRequire()

    suspend fun smashGoldenEgg(): BaseResponse<CollectionResponse> = repository.smashGoldenEgg()

    /**
     * Uses edenRepository rather than repository, yet returns the same CollectionResponse type as
     * smashGoldenEgg.
     */
    suspend fun signIn(): BaseResponse<CollectionResponse> = edenRepository.signIn()

    suspend fun signList(): BaseResponse<List<SignResponse>> = edenRepository.signList()
}
