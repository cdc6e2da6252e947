/*
 * Rewrites a JSON response body so that a top-level "rows" array appears under "data" instead,
 * then rebuilds the response with the original content type.
 */
package com.quavavo.base_module.net.interceptor

import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class CommonResponseInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        var contentType: MediaType? = null
        var resultObject: JSONObject? = null
        try {
            // If "rows" is not an array, getJSONArray throws after parsing has succeeded, so the
            // unchanged object is re-serialized; a body that is not a JSON object passes through
            // as the raw string.
            resultObject = JSONObject(body)
            if (resultObject.has("rows")) {
                val data = resultObject.getJSONArray("rows")
                resultObject.put("data", data)
                resultObject.remove("rows")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (response.body != null) {
            contentType = response.body!!.contentType()
        }
        val responseBody = (resultObject?.toString() ?: body).toResponseBody(contentType)
        return response.newBuilder().body(responseBody).build()
    }
}
