/*
 * Failure response that copies errCode into code and errMsg into msg.
 */
package com.quavavo.base_module.net

data class FailResponse<T>(
    val errCode: Int?,
    val errMsg:String?
) :BaseResponse<T>(code = errCode,msg= errMsg)
