package com.quavavo.base_module.net

/**
 * res becomes data and total is the server's (for pages); code stays 0 and equality compares res
 * and total.
 */
data class SuccessResponse<T>(val res: T, override val total: Int = 0) : BaseResponse<T>(res)
