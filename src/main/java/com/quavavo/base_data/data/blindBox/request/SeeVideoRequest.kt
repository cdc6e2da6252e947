/*
 * Holds one non-null receiveType string as this request's sole field.
 */
package com.quavavo.base_data.data.blindBox.request

data class SeeVideoRequest(val receiveType: String)
