package com.elvatix.eggluckybag.util

inline fun <reified T> String.fromJson():T {
    val moshi = MoshiUtils.moshiBuild
    // The anonymous subclass captures T's full generic type, including type arguments, for the
    // adapter lookup.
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
