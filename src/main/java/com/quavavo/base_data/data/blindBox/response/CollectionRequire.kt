/*
 * Holds six nullable values that Moshi reads from JSON by explicit key.
 */
package com.quavavo.base_data.data.blindBox.response

import com.squareup.moshi.Json

data class CollectionRequire(

    @Json(name = "receiveMethod")
    val receiveMethod: String?,

    @Json(name = "receiveMethodValue")
    val receiveMethodValue: String?,

    @Json(name = "status")
    val status: Int?,

    @Json(name = "taskType")
    val taskType: String?,

    @Json(name = "totalNum")
    val totalNum: Int?,

    @Json(name = "unCompletedNum")
    val unCompletedNum: Int?
)
