package com.quavavo.base_module.net

/**
 * res becomes data; code stays 0 and equality compares res only.
 */
data class SuccessResponse<T>(val res: T) : BaseResponse<T>(res)
