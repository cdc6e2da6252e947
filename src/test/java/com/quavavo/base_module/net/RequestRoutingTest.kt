/*
 * Checks how BaseRepository.request turns its block's BaseResponse, or a thrown exception, into
 * SuccessResponse, EmptyResponse or FailResponse, and how result from NetWorkExt passes each of
 * these to onSuccess or onFail. It runs as plain JUnit with no Android runtime. The route helper
 * records callback arguments in call order, so each test compares one flat list.
 */
package com.quavavo.base_module.net

import com.quavavo.base_module.BaseRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** BaseRepository.request's four outcomes, and how NetWorkExt routes each to the caller's Result. */
class RequestRoutingTest {
    /**
     * BaseRepository is subclassed anonymously only to reach request.
     */
    private val repository = object : BaseRepository() {}

    /**
     * Collects ["success", data, total] or ["fail", code, msg] from whichever callback result
     * invokes.
     */
    private fun <T> route(response: BaseResponse<T>): List<Any?> {
        val calls = mutableListOf<Any?>()
        result(response) {
            setOnSuccess { data, total -> calls.addAll(listOf("success", data, total)) }
            setOnFail { code, msg -> calls.addAll(listOf("fail", code, msg)) }
        }
        return calls
    }

    @Test
    fun codeTwoHundredWithDataIsSuccess() = runBlocking {
        // Code 200 with non-null data gives a SuccessResponse that keeps both the data and total
        // 7.
        val response = repository.request { BaseResponse(data = "gold", code = 200, msg = "ok", total = 7) }
        assertEquals(SuccessResponse("gold", 7), response)
        assertEquals(listOf("success", "gold", 7), route(response))
    }

    @Test
    fun codeTwoHundredWithoutDataIsEmpty() = runBlocking {
        val response = repository.request { BaseResponse<String>(data = null, code = 200) }
        assert(response is EmptyResponse)
        // An EmptyResponse still goes to onSuccess, with null data and a total of 0.
        assertEquals(listOf("success", null, 0), route(response))
    }

    @Test
    fun otherCodeIsFailWithServerMessage() = runBlocking {
        // Any code other than 200 gives a FailResponse that carries the server's code and message.
        val response = repository.request { BaseResponse<String>(code = 500, msg = "金币不足") }
        assertEquals(FailResponse<String>(500, "金币不足"), response)
        assertNull(response.data)
        assertEquals(listOf("fail", 500, "金币不足"), route(response))
    }

    @Test
    fun exceptionIsFailMinusOne() = runBlocking {
        // A thrown exception becomes code -1 with the exception's message.
        val response = repository.request<String> { throw IllegalStateException("timeout") }
        assertEquals(FailResponse<String>(-1, "timeout"), response)
        // A failure without a message reaches onFail as an empty text.
        assertEquals(listOf("fail", -1, ""), route(FailResponse<String>(-1, null)))
    }
}
