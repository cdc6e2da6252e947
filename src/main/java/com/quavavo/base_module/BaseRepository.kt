package com.quavavo.base_module

import com.quavavo.base_module.net.BaseResponse
import com.quavavo.base_module.net.EmptyResponse
import com.quavavo.base_module.net.FailResponse
import com.quavavo.base_module.net.SuccessResponse
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseRepository {
    /**
     * Throws to the caller only on cancellation: other exceptions become FailResponse(-1, message),
     * code 200 with null data becomes EmptyResponse, and any other code becomes FailResponse with
     * the server code and msg.
     */
    suspend fun <T> request(realRequest: suspend () -> BaseResponse<T>): BaseResponse<T> {
        val result = kotlin.runCatching { realRequest() }
        return if (result.isSuccess) {
            val response = result.getOrThrow()
            if (response.code == 200) {
                if (response.data == null) {
                    EmptyResponse()
                } else {
                    SuccessResponse(response.data, response.total)
                }
            } else {
                FailResponse(response.code, response.msg)
            }
        } else {
            val error = result.exceptionOrNull()
            if (error is CancellationException) throw error
            // The result is a failure here, so exceptionOrNull is not null and the EmptyResponse
            // branch is not reached.
            if (error != null) FailResponse(-1, error.message)
            else EmptyResponse()
        }
    }
}
