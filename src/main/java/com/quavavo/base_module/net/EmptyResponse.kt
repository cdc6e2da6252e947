/*
 * Response that keeps every default: null data, code 0 and total 0.
 */
package com.quavavo.base_module.net

class EmptyResponse<T> : BaseResponse<T>()
