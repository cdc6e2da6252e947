/*
 * Extension functions parse a string into a reified type and turn any object into a JSON string,
 * both through one shared Moshi instance.
 */
package com.elvatix.eggluckybag.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

inline fun <reified T> String.fromJson():T {
    val moshi = MoshiUtils.moshiBuild
    val typeToken = object : TypeToken<T>() {}.type
    val adapter = moshi.adapter<T>(typeToken)
    return adapter.fromJson(this) as T
}
fun Any.toJson():String {
    val moshi = MoshiUtils.moshiBuild
    val typeToken = object : TypeToken<Any>() {}.type
    val adapter = moshi.adapter<Any>(typeToken)
    return adapter.toJson(this)?:""
}

/**
 * One Moshi for the app; KotlinJsonAdapterFactory reads the data classes without generated adapters.
 */
object MoshiUtils {
    /**
     * Renaming the getter keeps it from clashing on the JVM with the explicit getMoshiBuild below,
     * which would otherwise share its signature.
     */
    @get:JvmName("moshiBuild")
    val moshiBuild: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun getMoshiBuild(): Moshi = moshiBuild
}
