/*
 * Stateless helpers that read the system navigation bar height in pixels, read the device IMEI or
 * device ID, make a random UUID string and form-encode a string as UTF-8.
 */
package com.quavavo.base_module.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID

object BaseUtils {
    fun getNavigationBarHeight(context: Context): Int {
        var result = 0
        // Only checks that the config resource exists, not its value
        if (context.resources.getIdentifier("config_showNavigationBar", "bool", "android") != 0) {
            val resourceId: Int =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // The result is in pixels and stays 0 when the config_showNavigationBar resource id
            // lookup returns 0.
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    @SuppressLint("MissingPermission")
    fun getDeviceImei(context: Context): String {
        var str = ""
        val systemService = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            // API 26 and up reads imei, and older versions read deviceId; toString turns a null
            // result into the text "null".
            str = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                systemService.imei.toString()
            } else {
                systemService.deviceId.toString()
            }
            Log.d("IMEI",str)
        } catch (e: Exception) {
            Log.e("IMEI Error", e.message ?: "Unknown Error")
            // Any thrown exception, such as one for a missing permission, also yields the text
            // "null" instead of an empty string.
            str = "null"
        }
        return str
    }

    fun getUUID():String{
        return UUID.randomUUID().toString();
    }

     fun encodeValue(value: String): String {
        return try {
            // This is form encoding, so "a b&c" becomes "a+b%26c"; an encoding failure returns an
            // empty string.
            URLEncoder.encode(value, "UTF-8")
        } catch (ignore: UnsupportedEncodingException) {
            ""
        }
    }
}
